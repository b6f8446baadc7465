/*
 * Adapter that maps each view object class to a holder factory. Linear objects go to
 * GridViewHolderFactory, which builds LinearFileViewHolder. Grid objects go to
 * LinearViewHolderFactory, which builds GridFileViewHolder.
 */
package filemove

import app.files3.ItemClickHandler
import ui.recycler.ItemAdapter

class FileMoveModule(
    clickHandler: ItemClickHandler
) : ItemAdapter(
    clickHandler
) {

    init {
        registry.register(
            FileMoveToLinearViewObject::class,
            GridViewHolderFactory
        )
        registry.register(
            FileMoveToGridViewObject::class,
            LinearViewHolderFactory
        )
    }
}
