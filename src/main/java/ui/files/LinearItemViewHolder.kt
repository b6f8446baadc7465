/*
 * Fills the linear row layout from one AudioLinearViewObject and sends menu taps, taps and long
 * presses to the holder's onBind callback. Each event goes as a Bundle with the action name and
 * the holder's position.
 */
package ui.files

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import com.example.savefromNew.R
import bindings.ItemFilesLinearBinding
import filelist.RecyclerAction
import ui.recycler.ItemHolder

class LinearItemViewHolder(
    parent: ViewGroup
) : ItemHolder<AudioLinearViewObject>(parent) {

    private val bindingDelegate = ViewBindingDelegate(ItemFilesLinearBinding::inflate)

    private val binding by bindingDelegate

    override fun bind(item: AudioLinearViewObject) {

        binding.root.setBackgroundTint(item.backgroundColor)
        binding.tvTitle.text = item.title
        binding.tvFirstSubtitle.text = item.firstSubtitle
        binding.tvSecondSubtitle.text = item.secondSubtitle

        binding.ivMenu.setImageResource(item.actionIcon)
        binding.ivMenu.setImageTint(item.actionColor)

        // The type icon is fixed to audio. Unlike the grid card, this row has no bottom info strip
        // to tint.
        binding.ivAppType.setImageResource(R.drawable.ic_app_type_audio)

        // GONE removes the badge's space when the item is not new.
        binding.tvNew.visibility = if (item.isNew) View.VISIBLE else View.GONE

        // Listeners are replaced on each bind, so a reused holder reports the item it is bound to
        // now.
        binding.ivMenu.setOnClickListener { dispatchClick(this, item, RecyclerAction.MENU_CLICK) }
        binding.root.setOnClickListener { dispatchClick(this, item, RecyclerAction.NORMAL_CLICK) }
        // The long-press lambda returns true so the press is consumed and no normal click follows.
        binding.root.setOnLongClickListener { dispatchClick(this, item, RecyclerAction.LONG_CLICK); true }
    }

    companion object {

        // Passes the click to the holder's callback with the action name and position
        fun dispatchClick(
            holder: LinearItemViewHolder,
            item: AudioLinearViewObject,
            action: RecyclerAction
        ) {
            // A null onBind drops the click. The position is taken when the click happens.
            holder.onBind?.invoke(
                item, bundleOf(
                    "click_action" to action.name,
                    "item_position" to holder.position
                ))
        }
    }
}
