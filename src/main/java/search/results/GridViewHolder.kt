/*
 * Fills one grid cell from a search result. Image and video results have their file at path loaded
 * by Glide as a rounded, center-cropped background under light text and a dimmed bottom bar, while
 * other results show the placeholder drawable with primary and secondary text colors. Each branch
 * sets every color, tint and visibility that the other branch changes, so a cell bound to a
 * different kind of item keeps no earlier styling. The overflow icon and the whole cell both
 * report taps through onBind, told apart by the ACTION_SHOW_MENU flag.
 */
package search.results

import android.view.View
import android.view.ViewGroup
import app.extensions.getColorCompat
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import bindings.ItemFilesGridBinding
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import androidx.core.os.bundleOf
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ui.recycler.ItemHolder

class GridViewHolder(parent: ViewGroup) : ItemHolder<SearchGridViewObject>(parent) {

    private val binding: ItemFilesGridBinding by ViewBindingDelegate(ItemFilesGridBinding::inflate)

    override fun bind(item: SearchGridViewObject) {
        binding.run {
            tvName.text = item.name
            tvDescription.text = item.description
            ivMenu.setImageResource(R.drawable.ic_app_overflow_horizontal)
            if (item.isVideoOrImage) {
                // Corner radius in whole pixels, taken from the dimension resource.
                val length =
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                // CenterCrop runs first, so the corners are rounded on the cropped bitmap that
                // fills the view.
                val multiTransform = MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(length)
                )
                tvName.setTextColor(context.getColorCompat(R.color.files_grid_text))
                tvDescription.setTextColor(context.getColorCompat(R.color.files_grid_text))
                ivMenu.setImageTint(R.color.files_grid_text)
                clBottomInfo.setBackgroundTint(R.color.background_dimmer)
                ivType.visibility = View.GONE
                ivBg.visibility = View.VISIBLE
                Glide.with(context)
                    .load(item.path)
                    .apply(RequestOptions.bitmapTransform(multiTransform))
                    .into(ivBg)
            } else {
                tvName.setTextColor(context.getColorCompat(R.color.text_primary))
                tvDescription.setTextColor(context.getColorCompat(R.color.text_secondary))
                ivMenu.setImageTint(R.color.text_primary)
                clBottomInfo.setBackgroundTint(android.R.color.transparent)
                ivBg.visibility = View.GONE
                ivType.visibility = View.VISIBLE
                Glide.with(ivType.context)
                    .load(item.placeholder)
                    .centerCrop()
                    .into(ivType)
            }
            // The position is read when the tap happens, not when the cell is bound.
            ivMenu.setOnClickListener { onBind?.invoke(item, bundleOf("ACTION_SHOW_MENU" to true, "bundle_key_position" to position)) }
        }
        holder.itemView.setOnClickListener { onBind?.invoke(item, bundleOf("ACTION_SHOW_MENU" to false, "bundle_key_position" to position)) }
    }

}
