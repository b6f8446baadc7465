/*
 * Binds a VariantViewObject to a quality row and forwards row taps to onItemClick.
 */
package quality

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import ui.recycler.ItemHolder

class VariantViewHolder(parent: ViewGroup) : ItemHolder<Any>(parent) {

    private val binding by ViewBindingDelegate(VariantInflater)

    override fun bind(viewObject: Any) {
        viewObject as VariantViewObject
        val icon = AppCompatResources.getDrawable(context, viewObject.icon)
        binding.ivIcon.setImageDrawable(icon)
        binding.tvTitle.setText(viewObject.title)
        binding.tvLabel.setText(viewObject.label)
        binding.radioButton.isChecked = viewObject.isChecked
        // GONE rather than INVISIBLE, so rows without the pro badge reserve no space.
        binding.ivPro.visibility = if (viewObject.isPro) View.VISIBLE else View.GONE
        // The listener is replaced on each bind, so a recycled row reports the object it last
        // showed.
        binding.root.setOnClickListener {
            onItemClick(viewObject)
        }
    }

}
