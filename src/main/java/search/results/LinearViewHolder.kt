/*
 * Fills one list row from a search result, loading either the file at path or the placeholder
 * drawable into the single icon view through Glide. Unlike the grid cell, text colors and tints
 * stay fixed here, so only the icon source and its transformation differ between image or video
 * results and other files. Taps on the overflow icon send ACTION_SHOW_MENU as true with the
 * position, and taps elsewhere on the row send it as false.
 */
package search.results

import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import bindings.ItemFilesLinearBinding
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import ui.recycler.ItemHolder

class LinearViewHolder(parent: ViewGroup) : ItemHolder<SearchLinearViewObject>(parent) {

    private val binding: ItemFilesLinearBinding by ViewBindingDelegate(ItemFilesLinearBinding::inflate)

    override fun bind(item: SearchLinearViewObject) {
        binding.run {
            tvName.text = item.name
            tvDescription.text = item.description
            ivMenu.setImageResource(R.drawable.ic_app_overflow)
            if (item.isVideoOrImage) {
                val length =
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                // Center-crops first, then rounds the corners of the cropped image.
                val multiTransform = MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(length)
                )
                Glide.with(context)
                    .load(item.path)
                    .apply(RequestOptions.bitmapTransform(multiTransform))
                    .into(ivIcon)
            } else {
                Glide.with(context)
                    .load(item.placeholder)
                    .centerCrop()
                    .into(ivIcon)
            }
            ivMenu.setOnClickListener { onBind?.invoke(item, bundleOf("ACTION_SHOW_MENU" to true, "bundle_key_position" to position)) }
        }
        holder.itemView.setOnClickListener { onBind?.invoke(item, bundleOf("ACTION_SHOW_MENU" to false, "bundle_key_position" to position)) }
    }

}
