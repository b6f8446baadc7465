/*
 * Shows one ImageGridViewObject as a grid cell: it sets texts, tints and the "new" badge, then
 * loads the thumbnail from the item's path with Glide. Menu taps, taps and long presses on the
 * cell are passed back through onBind as a bundle naming the action and the row position.
 */
package app.files.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import bindings.ItemFilesGridFeatureBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import filelist.RecyclerAction
import com.example.savefromNew.R
import ui.recycler.ItemHolder

class GridViewHolder(
    parent: ViewGroup,
) : ItemHolder<ImageGridViewObject>(parent) {

    /**
     * GridBindingInflater matches the generated binding's inflate signature, which is what
     * ViewBindingDelegate is given to build the binding.
     */
    val binding by ViewBindingDelegate(GridBindingInflater)

    override fun bind(item: ImageGridViewObject) {
        with(binding) {
            root.setBackgroundTint(item.backgroundColor)
            tvTitle.text = item.title
            tvFirstSubtitle.text = item.firstSubtitle
            tvSecondSubtitle.text = item.secondSubtitle
            ivMenu.setImageResource(item.actionIcon)
            ivMenu.setImageTint(item.actionColor)
            clBottomInfo.setBackgroundTint(item.bottomBackgroundColor)
            // isVisible false sets GONE, so the badge takes no space on cells that are not new.
            tvNew.isVisible = item.isNew
            context.let {
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
                // cropped image; the radius resource is read in whole pixels.
                Glide.with(it)
                    .load(item.path)
                    .transform(
                        MultiTransformation(CenterCrop(), RoundedCorners(it.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_s))
                        )
                    )
                    .into(ivThumbnail)
            }

            // Listeners are set again on every bind, replacing those of the item this recycled
            // holder showed before.
            ivMenu.setOnClickListener {
                sendClickEvent(item, RecyclerAction.MENU_CLICK)
            }

            root.setOnClickListener {
                sendClickEvent(item, RecyclerAction.NORMAL_CLICK)
            }

            root.setOnLongClickListener {
                sendClickEvent(item, RecyclerAction.LONG_CLICK)
                // Returning true marks the long press as consumed, so the view does not also
                // deliver a normal click.
                true
            }
        }
    }

    object GridBindingInflater : (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> ItemFilesGridFeatureBinding by ItemFilesGridFeatureBinding::inflate

    /**
     * Nothing is sent when onBind is null; position is read at click time, not at bind time.
     */
    private fun sendClickEvent(item: ImageGridViewObject, action: RecyclerAction) {
        onBind?.invoke(
            item,
            bundleOf(
                "click_action" to action.name,
                "item_position" to position
            )
        )
    }
}
