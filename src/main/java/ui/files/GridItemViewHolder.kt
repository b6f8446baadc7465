/*
 * Fills the grid card layout from one GridItem and turns menu taps, taps and long presses into
 * calls to the holder's onBind callback. Each event goes to that callback as a Bundle holding the
 * action name and the holder's position.
 */
package ui.files

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import com.example.savefromNew.R
import bindings.ItemFilesGridFeatureBinding
import filelist.RecyclerAction
import ui.recycler.ItemHolder

class GridItemViewHolder(
    parent: ViewGroup
) : ItemHolder<GridItem>(parent) {

    private val bindingDelegate = ViewBindingDelegate(ItemFilesGridFeatureBinding::inflate)

    private val binding by bindingDelegate

    override fun bind(item: GridItem) {

        binding.root.setBackgroundTint(item.backgroundColor)
        binding.tvTitle.text = item.title
        binding.tvFirstSubtitle.text = item.firstSubtitle
        binding.tvSecondSubtitle.text = item.secondSubtitle

        binding.ivMenu.setImageResource(item.actionIcon)
        binding.ivMenu.setImageTint(item.actionColor)

        binding.clBottomInfo.setBackgroundTint(item.bottomBackgroundColor)
        // The type icon is always the audio one, whatever the item holds.
        binding.ivAppType.setImageResource(R.drawable.ic_app_type_audio)

        // GONE frees the badge's space rather than leaving a blank gap.
        binding.tvNew.visibility = if (item.isNew) View.VISIBLE else View.GONE

        // Listeners are set again on every bind, replacing the earlier ones, so a recycled holder
        // reports the item it shows now.
        binding.ivMenu.setOnClickListener { dispatchClick(this, item, RecyclerAction.MENU_CLICK) }
        binding.root.setOnClickListener { dispatchClick(this, item, RecyclerAction.NORMAL_CLICK) }
        // Returning true consumes the long press, so the plain click listener does not also fire.
        binding.root.setOnLongClickListener { dispatchClick(this, item, RecyclerAction.LONG_CLICK); true }
    }

    companion object {

        // Passes the click to the holder's callback with the action name and position
        private fun dispatchClick(
            holder: GridItemViewHolder,
            item: GridItem,
            action: RecyclerAction
        ) {
            // If onBind is null, the click is dropped. The position is read when the click
            // happens, not when the row is bound.
            holder.onBind?.invoke(
                item, bundleOf(
                    "click_action" to action.name,
                    "item_position" to holder.position
                ))
        }
    }
}
