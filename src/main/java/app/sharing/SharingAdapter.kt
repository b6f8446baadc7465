/*
 * List adapter that draws each SharingFileItem with a SharingItemHolder, forwarding item events to
 * listener.
 */
package app.sharing

import android.os.Bundle
import ui.recycler.ItemAdapter

class SharingAdapter(
    listener: (Any, Bundle?) -> Unit,
): ItemAdapter(listener) {
    init {
        registry.register(SharingFileItem::class, ::SharingItemHolder)
    }
}
