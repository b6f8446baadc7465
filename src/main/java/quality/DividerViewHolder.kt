package quality

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.recycler.ItemHolder

class DividerViewHolder(parent: ViewGroup) : ItemHolder(parent) {

    // The divider binding is inflated right away instead of on first access.
    private val binding by ItemHolder.BindingDelegate.Inflated(
        DividerInflater(LayoutInflater.from(parent.context), parent, false),
        this
    )

    override fun bind(viewObject: Any) {
        // The cast only checks the type: any other object throws ClassCastException, and a divider
        // has nothing to bind.
        viewObject as DividerViewObject
    }

}
