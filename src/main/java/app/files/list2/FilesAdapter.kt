/*
 * Adapter for file lists that registers a holder factory for each of the two image item classes
 * and installs the file diff callback in init.
 */
package app.files.list2

import app.recycler.ItemClickListener
import ui.recycler.ItemAdapter

class FilesAdapter(
    clickListener: ItemClickListener,
) : ItemAdapter(clickListener) {

    init {
        registry.register(ImageGridViewObject::class, GridViewHolderFactory)
        registry.register(ImageLinearViewObject::class, LinearViewHolderFactory)
        diffCallbackFactory = DiffCallbackFactory
    }
}
