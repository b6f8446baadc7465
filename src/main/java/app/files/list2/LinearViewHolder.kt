/*
 * Binds an ImageLinearViewObject to a list row: titles, subtitles, the tinted menu icon, the
 * background tint and the "new" badge. The thumbnail comes from the item's path through Glide.
 * Clicks on the menu icon and on the row, and long presses on the row, are reported through onBind
 * with the action name and row position.
 */
package app.files.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import bindings.ItemFilesLinearBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import filelist.RecyclerAction
import com.example.savefromNew.R
import ui.recycler.ItemHolder

class LinearViewHolder(
    parent: ViewGroup,
) : ItemHolder<ImageLinearViewObject>(parent) {

    /**
     * LinearBindingInflater passes the generated inflate function to ViewBindingDelegate.
     */
    val binding by ViewBindingDelegate(LinearBindingInflater)

    override fun bind(item: ImageLinearViewObject) {
        with(binding) {
            root.setBackgroundTint(item.backgroundColor)
            tvTitle.text = item.title
            // firstSubtitle may be null, which leaves this TextView empty.
            tvFirstSubtitle.text = item.firstSubtitle
            tvSecondSubtitle.text = item.secondSubtitle
            ivMenu.setImageResource(item.actionIcon)
            ivMenu.setImageTint(item.actionColor)
            tvNew.isVisible = item.isNew
            // The rounded corner radius comes from the app dimension resource, applied after the
            // center crop.
            context.let {
                Glide.with(it)
                    .load(item.path)
                    .transform(
                        MultiTransformation(CenterCrop(), RoundedCorners(it.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_s))
                        )
                    )
                    .into(ivThumbnail)
            }

            // Each bind replaces the previous listeners, so a recycled row reports its current
            // item.
            ivMenu.setOnClickListener {
                sendClickEvent(item, RecyclerAction.MENU_CLICK)
            }

            root.setOnClickListener {
                sendClickEvent(item, RecyclerAction.NORMAL_CLICK)
            }

            root.setOnLongClickListener {
                sendClickEvent(item, RecyclerAction.LONG_CLICK)
                // A consumed long press keeps the row from also firing its click listener.
                true
            }
        }
    }

    object LinearBindingInflater : (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> ItemFilesLinearBinding by ItemFilesLinearBinding::inflate

    /**
     * The bundle carries the action as its enum name under "click_action" and the position under
     * "item_position"; no event is sent when onBind is unset.
     */
    private fun sendClickEvent(item: ImageLinearViewObject, action: RecyclerAction) {
        onBind?.invoke(
            item,
            bundleOf(
                "click_action" to action.name,
                "item_position" to position
            )
        )
    }

}
