/*
 * Binds a grid view object to the grid item layout. Video or image items get a rounded thumbnail
 * loaded by Glide, and other items get a placeholder icon. The binding is created through
 * ViewBindingDelegate with GridBindingInflater.
 */
package filemove

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extensions.getColorCompat
import app.extensions.setBackgroundTint
import bindings.ItemFilesGridBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import ui.recycler.ItemHolder

class GridFileViewHolder(
    parent: ViewGroup
) : ItemHolder<FileMoveToGridViewObject>(
    parent,
) {

    private val binding: ItemFilesGridBinding by ViewBindingDelegate(GridBindingInflater)

    override fun bind(item: FileMoveToGridViewObject) {
        binding.tvName.text = item.name
        binding.tvDescription.text = item.description
        binding.ivMenu.isVisible = false
        // Both branches set the text colors, bottom tint and the visibility of both images, so a
        // reused holder keeps no styling from a previous item of the other kind.
        if (item.isVideoOrImage) {
            binding.tvName.setTextColor(context.getColorCompat(R.color.files_grid_text))
            binding.tvDescription.setTextColor(context.getColorCompat(R.color.files_grid_text))
            val transformation =
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs))
                )
            binding.clBottomInfo.setBackgroundTint(R.color.background_dimmer)
            binding.ivType.isVisible = false
            binding.ivBg.isVisible = true
            // Glide loads the file path as its model and applies a center crop followed by rounded
            // corners of the extra-small app radius.
            Glide.with(context).load(item.path).apply(RequestOptions.bitmapTransform(transformation))
                .into(binding.ivBg)
        } else {
            binding.tvName.setTextColor(context.getColorCompat(R.color.text_primary))
            binding.tvDescription.setTextColor(context.getColorCompat(R.color.text_secondary))
            binding.clBottomInfo.setBackgroundTint(android.R.color.transparent)
            binding.ivBg.isVisible = false
            binding.ivType.isVisible = true
            binding.ivType.setImageResource(item.placeholder)

        }
        // The listener is set again on every bind so a click reports the item currently shown.
        binding.root.setOnClickListener { onItemClick(item) }
    }

}
