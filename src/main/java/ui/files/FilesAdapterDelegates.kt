/*
 * Maps each item class to the view holder that draws it in the base adapter's registry, and sets
 * FilesDiffCallback for comparing lists.
 */
package ui.files

import app.recycler.ItemClickListener
import ui.recycler.ItemAdapter

class FilesAdapterDelegates(
    listener: ItemClickListener
) : ItemAdapter(listener) {

    init {
        registry.register(GridItem::class, ::GridItemViewHolder)
        registry.register(AudioLinearViewObject::class, ::LinearItemViewHolder)
        // A constructor reference is stored, so a fresh callback is built for each pair of old and
        // new lists.
        diffCallbackFactory = ::FilesDiffCallback
    }
}
