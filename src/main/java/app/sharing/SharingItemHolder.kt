/*
 * Binds one file row: its name, its size as readable text, and a thumbnail that Glide loads from
 * the file path. The thumbnail is center-cropped, then its corners are rounded. A placeholder icon
 * chosen from the extension shows while it loads.
 */
package app.sharing

import android.text.format.Formatter
import android.view.ViewGroup
import app.extensions.isAudio
import app.extensions.isFolder
import app.extensions.isImage
import app.extensions.isPdf
import app.extensions.isVideo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import net.galvivik.helper.feature.sharing.databinding.ItemSharingBinding
import ui.recycler.ItemHolder
import ui.recycler.ItemHolder.ViewBindingDelegate

class SharingItemHolder(parent: ViewGroup): ItemHolder<SharingFileItem>(parent) {
    private val binding by ViewBindingDelegate(ItemSharingBinding::inflate)

    override fun bind(item: SharingFileItem) {
        binding.tvTitle.text = item.name
        // Formats bytes with the context's locale, for example 1536 becomes about 1.5 kB.
        binding.tvDescription.text = Formatter.formatFileSize(context, item.size)
        // Crop runs before rounding, so the corners are cut on the final cropped bounds; the
        // radius comes from a dimension resource.
        MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs))).also { multiTransformation ->
            binding.ivType.let { imageView ->
                Glide.with(imageView.context).load(item.path).placeholder(
                    when {
                        // Checks run top to bottom and the first match wins, so an extension
                        // passing several checks gets the earliest icon. An extension matching
                        // none gets the document icon.
                        item.extension.isAudio() -> R.drawable.ic_app_type_audio
                        item.extension.isVideo() -> R.drawable.ic_app_type_video
                        item.extension.isImage() -> R.drawable.ic_app_type_image
                        item.extension.isPdf() -> R.drawable.ic_app_type_pdf
                        item.extension.isFolder() -> R.drawable.ic_app_type_folder
                        else -> R.drawable.ic_app_type_document
                    }
                ).apply(RequestOptions.bitmapTransform(multiTransformation)).into(imageView)
            }
        }
    }
}
