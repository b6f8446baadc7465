/*
 * Shows a section header whose title comes from a string resource id.
 */
package app.download.list

import android.view.ViewGroup
import net.galvivik.helper.databinding.ItemFilesHeaderBinding
import ui.recycler.ItemHolder

class HeaderViewHolder(parent: ViewGroup) : ItemHolder<HeaderViewObject>(parent) {

    private val binding by ViewBindingDelegate(ItemFilesHeaderBinding::inflate)

    override fun bind(item: HeaderViewObject) {
        // An Int argument makes setText load the string resource.
        binding.tvTitle.setText(item.stringResId)
    }
}
