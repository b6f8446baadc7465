/*
 * Maps item classes to view types and holder factories, plus the onBind callback handed to created
 * holders.
 */
package ui.recycler

import android.os.Bundle
import android.view.ViewGroup
import androidx.collection.ArrayMap
import kotlin.reflect.KClass

class ViewTypeStore(
    val stateBinder: ((Any, Bundle?) -> Unit)?
) {

    val factories = ArrayMap<KClass<*>, Item>()

    fun <V : Any> register(type: KClass<out V>, factory: (ViewGroup) -> ItemHolder<*>) {
        // The view type is the map size before insertion, so successive new registrations get 0,
        // 1, 2.
        factories[type] = Item(factories.size, factory)
    }

    // Item

    data class Item(
        val viewType: Int,
        val factory: (ViewGroup) -> ItemHolder<*>,
    )

}
