/*
 * Fills one grid download cell from a DownloadGridViewObject and turns taps on its menu and
 * thumbnail into callbacks. bind writes the text, colours, icon and tint, then sets the progress
 * bar mode from the sealed ProgressState. sendClickAction turns an action code into a named
 * action, adds the holder's position, and hands both to the onBind callback if one is set.
 */
package app.download.list

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.download.list.DownloadLinearViewObject.ProgressState
import app.extensions.getColorCompat
import app.extensions.setBackgroundTint
import net.galvivik.helper.databinding.ItemFilesDownloadGridBinding
import ui.recycler.ItemHolder

class DownloadGridViewHolder(parent: ViewGroup) : ItemHolder<DownloadGridViewObject>(parent){

    companion object {
        /**
         * Codes are 1-based: action 1 reads entries[0] and 3 reads entries[2]; a code below 1 or
         * past the entry count throws.
         */
        private fun sendClickAction(itemHolder: DownloadGridViewHolder, item: DownloadGridViewObject, action: Int) {
            itemHolder.onBind?.invoke(item, bundleOf("click_action" to filelist.RecyclerAction.entries[action - 1].name, "item_position" to itemHolder.position))
        }
    }

    private val binding by ViewBindingDelegate(ItemFilesDownloadGridBinding::inflate)

    override fun bind(item: DownloadGridViewObject) {
        with(binding) {
            tvTitle.text = item.title
            tvDescription.text = item.description
            // descriptionColor is a resource id, so it is resolved through the context before use.
            tvDescription.setTextColor(context.getColorCompat(item.descriptionColor))
            ivAction.setImageResource(item.actionIcon)
            with(root) {
                setBackgroundTint(item.backgroundColor)
            }

            // Every branch sets visibility because a recycled holder may still show the bar from
            // its last item.
            when (item.progressState) {
                is ProgressState.Determinate -> {
                    with(pbDownload) {
                        visibility = View.VISIBLE
                        progress = item.progressState.progress
                        isIndeterminate = false
                    }
                }

                ProgressState.Indeterminate -> {
                    with(pbDownload) {
                        visibility = View.VISIBLE
                        isIndeterminate = true
                    }
                }

                ProgressState.Hidden -> {
                    with(pbDownload) {
                        visibility = View.GONE
                    }
                }
            }
            // Listeners are set again on each bind so a click reports the item bound now, not an
            // earlier one. Action code 3 is the menu and 1 is the thumbnail.
            ivMenu.setOnClickListener { sendClickAction(this@DownloadGridViewHolder, item, 3) }
            flThumbnail.setOnClickListener { sendClickAction(this@DownloadGridViewHolder, item, 1) }
        }
    }
}
