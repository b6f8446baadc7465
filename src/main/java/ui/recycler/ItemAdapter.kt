/*
 * Adapter over a mixed item list whose view types come from a ViewTypeStore keyed by item class.
 * The item's runtime class gives the view type, the view type picks the factory, and binding
 * passes the raw item to the holder.
 */
package ui.recycler

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class ItemAdapter(
    onBind: ((Any, Bundle?) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var diffCallbackFactory: ((List<Any>, List<Any>) -> DiffUtil.Callback)? = null
    val registry = ViewTypeStore(onBind)
    val items = ArrayList<Any>()

    /**
     * Replaces the list without sending any change notification to the adapter.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
    }

    fun updateItems(newItems: List<Any>) {
        // Throws IllegalArgumentException when no diffCallbackFactory has been set.
        val callback = diffCallbackFactory?.invoke(items, newItems)
            ?: throw IllegalArgumentException("getDiffUtilsCallback() doesn't determined")
        val result = DiffUtil.calculateDiff(callback, true)
        // The list is swapped before dispatching so the adapter already reports the new items when
        // the change callbacks arrive.
        setItems(newItems)
        result.dispatchUpdatesTo(this)
    }

    final override fun getItemCount(): Int = items.size

    final override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Lookup uses the exact runtime class, so an item whose class is only a subclass of a
        // registered type throws.
        val entry = registry.factories[item::class]
            ?: throw NoSuchElementException("No type added ${item.javaClass}")
        return entry.viewType
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder.ItemViewHolder).bindItem(items[position])
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val entry = registry.factories.values.first { it.viewType == viewType }
        val itemHolder = entry.factory(parent)
        itemHolder.onBind = registry.stateBinder
        return itemHolder.holder
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as ItemHolder.ItemViewHolder).detach()
    }

}
