/*
 * Adapter for the quality list that pairs each view-object class with the factory building its
 * holder.
 */
package quality

import android.os.Bundle
import ui.recycler.ItemAdapter

class QualityAdapterDelegates(builder: (Any, Bundle?) -> Unit) : ItemAdapter(builder) {

    init {
        registry.register(DividerViewObject::class, DividerHolderFactory)
        registry.register(VariantViewObject::class, VariantHolderFactory)
    }

}
