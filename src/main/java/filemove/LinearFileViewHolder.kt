/*
 * Binds a linear view object to the list item layout. Media items get a preview loaded by Glide,
 * center-cropped and rounded, with the placeholder shown while it loads. Other items show only the
 * placeholder icon. The binding is created through ViewBindingDelegate with LinearBindingInflater.
 */
package filemove

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.view.isVisible
import bindings.ItemFilesLinearBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import ui.recycler.ItemHolder

class LinearFileViewHolder(parent: ViewGroup) :
    ItemHolder<FileMoveToLinearViewObject>(parent) {
    private val binding: ItemFilesLinearBinding by ViewBindingDelegate(LinearBindingInflater)

    override fun bind(item: FileMoveToLinearViewObject) {
        binding.tvName.text = item.name
        binding.tvDescription.text  = item.description
        binding.ivMenu.isVisible = false

      if(item.isVideoOrImage) {
          /// starting load image and video
          val corners: MultiTransformation<Bitmap> = MultiTransformation(
              CenterCrop(),
              RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs))
          )
          Glide.with(binding.ivPreview.context)
              .load(item.path).placeholder(item.placeholder).apply(
                  RequestOptions.bitmapTransform(
                      corners
                  )
              ).into(binding.ivPreview)
      }else {
          // Clearing first cancels any Glide load still pending for this holder's previous item,
          // which could otherwise replace the placeholder after it is set.
          Glide.with(binding.ivPreview.context).clear(binding.ivPreview)
          binding.ivPreview.setImageResource(item.placeholder)
      }

        // Set again on every bind so a click reports the item currently shown.
        binding.root.setOnClickListener { onItemClick(item) }
    }
}
