package app.files.list

import app.files.allfiles.ItemClickHandler
import ui.recycler.ItemAdapter

class FilesAdapter(clickHandler: ItemClickHandler) : ItemAdapter(clickHandler) {

    init {
        // Each view object class is paired with the factory that builds its holder.
        registry.register(AllFilesLinearViewObject::class, LinearHolderFactory)
        registry.register(AllFilesGridViewObject::class, GridHolderFactory)
    }
}
