/*
 * Registers BreadCrumbsHolderFactory for BreadCrumbsViewObject items when the adapter is
 * constructed.
 */
package files.breadcrumbs

import android.os.Bundle
import ui.recycler.ItemAdapter

class BreadCrumbsAdapterDelegate : ItemAdapter {
    constructor(registry: (Any, Bundle?) -> Unit) : super(registry) {
        this.registry.register(BreadCrumbsViewObject::class, BreadCrumbsHolderFactory)
    }
}
