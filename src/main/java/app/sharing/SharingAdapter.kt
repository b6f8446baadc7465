package app.sharing

import android.os.Bundle
import ui.recycler.ItemAdapter

class SharingAdapter(
    listener: (String, Bundle) -> Unit,
): ItemAdapter<SharingFileItem>(listener) {
    init {
        // Every SharingFileItem row is built by SharingItemHolder.
        registry.register(SharingFileItem::class, ::SharingItemHolder)
    }
}
