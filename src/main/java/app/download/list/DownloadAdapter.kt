/*
 * Registers the grid and linear download item types with the holders that build them, and makes
 * DownloadDiffCallback drive list diffing.
 */
package app.download.list

import app.recycler.ItemClickListener
import ui.recycler.ItemAdapter

class DownloadAdapter(itemClickListener: ItemClickListener) : ItemAdapter(itemClickListener) {
    init {
        registry.register(DownloadGridViewObject::class, ::DownloadGridViewHolder)
        registry.register(DownloadLinearViewObject::class, ::DownloadLinearViewHolder)
        diffCallbackFactory = ::DownloadDiffCallback
    }
}
