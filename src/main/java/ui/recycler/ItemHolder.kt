/*
 * Base for a list item holder that reaches its RecyclerView.ViewHolder through a
 * ViewBindingDelegate. A subclass creates the delegate, and constructing it inflates the layout
 * into the parent and sets holder to a BoundItemHolder. That holder forwards bindItem to bind with
 * an unchecked cast to V. onItemClick reports clicks through the onBind callback that the adapter
 * installs.
 */
package ui.recycler

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Холдер элемента списка, создающий ViewHolder через делегат привязки
 */
abstract class ItemHolder<V : Any>(
    val parent: ViewGroup
) {

    /**
     * Set only by ViewBindingDelegate's init, so reading it before a delegate exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var holder: ItemViewHolder

    val context: Context = parent.context
    val position: Int get() = holder.bindingAdapterPosition
    var onBind: ((Any, Bundle?) -> Unit)? = null

    abstract fun bind(item: V)

    fun onItemClick(item: Any) {
        onBind?.invoke(item, null)
    }

    // Vh

    abstract class ItemViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        abstract fun bindItem(item: Any)
        abstract fun detach()
    }

    // Delegate

    inner class ViewBindingDelegate<T : ViewBinding>(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> T
    ) : ReadOnlyProperty<ItemHolder<*>, T> {

        /**
         * Inflated with attachToParent false, since RecyclerView attaches item views itself.
         */
        private val binding: T = inflate(LayoutInflater.from(parent.context), parent, false)

        init {
            holder = BoundItemHolder(binding)
        }

        @MainThread
        override fun getValue(thisRef: ItemHolder<*>, property: KProperty<*>): T {
            return binding
        }

        // Vh

        private inner class BoundItemHolder(viewBinding: ViewBinding) : ItemViewHolder(viewBinding) {
            override fun bindItem(item: Any) {
                @Suppress("UNCHECKED_CAST")
                this@ItemHolder.bind(item as V)
            }

            override fun detach() {}
        }

    }

}
