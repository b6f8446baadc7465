/*
 * Binds one row of the linear download list and routes taps on its menu and progress area to the
 * onBind callback. After it copies the title, description, text colour, action icon and background
 * tint, bind sets the progress bar from ProgressState. sendClickAction maps the numeric code to a
 * named action and bundles it with the holder's position.
 */
package app.download.list

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.download.list.DownloadLinearViewObject.ProgressState
import app.extensions.getColorCompat
import app.extensions.setBackgroundTint
import net.galvivik.helper.databinding.ItemFilesDownloadLinearBinding
import ui.recycler.ItemHolder

class DownloadLinearViewHolder(parent: ViewGroup) : ItemHolder<DownloadLinearViewObject>(parent) {

    companion object {
        private fun sendClickAction(itemHolder: DownloadLinearViewHolder, item: DownloadLinearViewObject, action: Int) {
            // action - 1 turns the 1-based code into an entry index, so 1 gives the first entry
            // and 3 the third.
            itemHolder.onBind?.invoke(item, bundleOf("click_action" to filelist.RecyclerAction.entries[action - 1].name, "item_position" to itemHolder.position))
        }
    }

    private val binding by ViewBindingDelegate(ItemFilesDownloadLinearBinding::inflate)

    override fun bind(item: DownloadLinearViewObject) {
        with(binding) {
            tvTitle.text = item.title
            tvDescription.text = item.description
            tvDescription.setTextColor(context.getColorCompat(item.descriptionColor))
            ivAction.setImageResource(item.actionIcon)

            with(root) {
                setBackgroundTint(item.backgroundColor)
            }

            when (item.progressState) {
                is ProgressState.Determinate -> {
                    with(pbDownload) {
                        visibility = View.VISIBLE
                        // progressState is a val, so the is-check smart casts it and its progress,
                        // 0 to 100, can be read.
                        progress = item.progressState.progress
                        isIndeterminate = false
                    }
                }

                // Only the mode changes here; the bar keeps whatever progress value it held
                // before.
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
            // Listeners are re-bound each time so the captured item is current. Code 3 is the menu
            // and 1 is the progress area.
            ivMenu.setOnClickListener { sendClickAction(this@DownloadLinearViewHolder, item, 3) }
            flProgress.setOnClickListener { sendClickAction(this@DownloadLinearViewHolder, item, 1) }
        }
    }
}
