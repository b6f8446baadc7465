package app.download.list

import android.os.Bundle
import ui.recycler.ItemAdapter

class ViewHolderModule : ItemAdapter({ _: Any, _: Bundle? -> }) {
    init {
        // Header rows are shown with HeaderViewHolder.
        registry.register(HeaderViewObject::class, ::HeaderViewHolder)
    }
}
