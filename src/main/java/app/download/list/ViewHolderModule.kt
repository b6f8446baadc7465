package app.download.list

import android.os.Bundle
import ui.recycler.ItemAdapter

class ViewHolderModule : ItemAdapter({ _: Any, _: Bundle -> }) {
    init {
        // DownloadsManager items are shown with HeaderViewHolder.
        registry.register(DownloadsManager::class, ::HeaderViewHolder)
    }
}
