package quality

import android.view.ViewGroup
import ui.recycler.ItemHolder

class DividerViewHolder(parent: ViewGroup) : ItemHolder<Any>(parent) {

    // The divider binding is inflated right away instead of on first access.
    private val binding by ViewBindingDelegate(DividerInflater)

    override fun bind(viewObject: Any) {
        // The cast only checks the type: any other object throws ClassCastException, and a divider
        // has nothing to bind.
        viewObject as DividerViewObject
    }

}
