/*
 * Adapter that registers each file view-object class with the holder factory that builds its row
 * or grid cell.
 */
package app.files.list

import android.os.Bundle
import ui.recycler.ItemAdapter

class FilesAdapter(clickHandler: (Any, Bundle?) -> Unit) : ItemAdapter(clickHandler) {

    init {
        registry.register(AllFilesLinearViewObject::class, LinearHolderFactory)
        registry.register(AllFilesGridViewObject::class, GridHolderFactory)
    }
}
