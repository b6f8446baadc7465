package app.download.list

import downloads.DownloadsScreen
import ui.recycler.ItemAdapter

/**
 * Each view-object class maps to the holder that binds it. Diffing uses DownloadDiffCallback.
 */
class DownloadAdapter(itemClickListener: DownloadsScreen.ItemClickListener) : ItemAdapter(itemClickListener) {
    init {
        registry.append(DownloadGridViewObject::class, ::DownloadGridViewHolder)
        registry.append(DownloadLinearViewObject::class, ::DownloadLinearViewHolder)
        diffCallbackFactory = ::DownloadDiffCallback
    }
}
