/*
 * Draws one AllFilesGridViewObject into a grid cell inflated through GridBindingInflater. bind
 * first turns the item's flags into one ItemStateCode. A when block then sets the menu icon, its
 * tint and the cell and bottom-bar backgrounds for that state. Last, a media check picks either a
 * Glide-loaded preview or a static type icon. Each state branch sets the icon, its tint and both
 * backgrounds, so a rebind carries nothing over from the previous item.
 */
package app.files.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ads2.ItemStateCode
import app.extensions.getColorCompat
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import app.recycler.ClickableViewHolder
import bindings.ItemFilesGridBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.savefromNew.R
import ui.recycler.ItemHolder

internal class GridFileViewHolder(parent: ViewGroup) : ClickableViewHolder<AllFilesGridViewObject>(parent) {

    /**
     * Binding supplied by ViewBindingDelegate, which uses GridBindingInflater to inflate
     * ItemFilesGridBinding.
     */
    val binding by ViewBindingDelegate(GridBindingInflater)

    override fun bind(item: AllFilesGridViewObject) {
        binding.tvName.text = item.name
        binding.tvDescription.text = item.description
        // Select mode outranks isNew: with isSelectMode=true, isChecked=false and isNew=true the
        // state is Unselected, and isChecked is ignored outside select mode.
        val itemState = when (item.isSelectMode) {
            true -> when (item.isChecked) {
                true -> ItemStateCode.Selected
                else -> ItemStateCode.Unselected
            }
            else -> when (item.isNew) {
                true -> ItemStateCode.New
                else -> ItemStateCode.Default
            }
        }
        when (itemState) {
            ItemStateCode.Selected -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_item_selected)
                binding.ivMenu.setImageTint(R.color.primary)
                holder.itemView.setBackgroundTint(R.color.background_selected)
                // Only media cells get a tinted bottom bar over the preview; non-media cells keep
                // it transparent in every state.
                if (item.isVideoOrImage) {
                    binding.clBottomInfo.setBackgroundTint(R.color.background_selected)
                } else {
                    binding.clBottomInfo.setBackgroundTint(android.R.color.transparent)
                }
            }
            ItemStateCode.Unselected -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_item_unselected)
                binding.ivMenu.setImageTint(R.color.files_checkbox_disable)
                holder.itemView.setBackgroundTint(R.color.background_cards)
                if (item.isVideoOrImage) {
                    binding.clBottomInfo.setBackgroundTint(R.color.background_dimmer)
                } else {
                    binding.clBottomInfo.setBackgroundTint(android.R.color.transparent)
                }
            }
            ItemStateCode.New -> {
                binding.ivMenu.setImageResource(R.drawable.ic_app_overflow_horizontal)
                binding.ivMenu.setImageTint(R.color.files_grid_text)
                // backgroundTintColor is a color resource id and is passed as is, like the R.color
                // ids in the other branches.
                binding.root.setBackgroundTint(item.backgroundTintColor)
                if (item.isVideoOrImage) {
                    binding.clBottomInfo.setBackgroundTint(item.backgroundTintColor)
                } else {
                    binding.clBottomInfo.setBackgroundTint(android.R.color.transparent)
                }
            }
            ItemStateCode.Default -> {
                binding.ivMenu.setImageResource(R.drawable.ic_app_overflow_horizontal)
                binding.ivMenu.setImageTint(R.color.files_grid_text)
                holder.itemView.setBackgroundTint(item.backgroundTintColor)
                // The tint set above is replaced here: media cells keep files_grid_text, and other
                // cells switch the menu icon to text_primary.
                if (item.isVideoOrImage) {
                    binding.ivMenu.setImageTint(R.color.files_grid_text)
                    binding.clBottomInfo.setBackgroundTint(item.backgroundTintColor)
                } else {
                    binding.ivMenu.setImageTint(R.color.text_primary)
                    binding.clBottomInfo.setBackgroundTint(android.R.color.transparent)
                }
            }
        }
        // Media cells show the file itself as the background and use files_grid_text for both
        // labels; other cells show the placeholder icon with the primary and secondary text
        // colors.
        if (item.isVideoOrImage) {
            binding.tvName.setTextColor(context.getColorCompat(R.color.files_grid_text))
            binding.tvDescription.setTextColor(context.getColorCompat(R.color.files_grid_text))
            binding.ivType.isVisible = false
            binding.ivBg.isVisible = true
            // Center-crop first, then round the corners by app_corner_radius_s pixels, so the
            // rounding applies to the cropped image.
            val multiTransformation = MultiTransformation(
                CenterCrop(),
                RoundedCorners(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_s)
                )
            )
            // Loads from the file path straight into ivBg, with no placeholder while loading.
            Glide
                .with(context)
                .load(item.path)
                .transform(multiTransformation)
                .into(binding.ivBg)
        } else {
            binding.tvName.setTextColor(context.getColorCompat(R.color.text_primary))
            binding.tvDescription.setTextColor(context.getColorCompat(R.color.text_secondary))
            binding.ivBg.isVisible = false
            binding.ivType.isVisible = true
            binding.ivType.setImageResource(item.placeholder)
        }
        // Attaches click handling to the whole cell and to the menu icon, both carrying this item.
        bindClickListeners(binding.root, binding.ivMenu, item)
    }

    /**
     * Function object with the same signature as ItemFilesGridBinding.inflate that forwards to it,
     * in the shape ViewBindingDelegate takes.
     */
    private object GridBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemFilesGridBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemFilesGridBinding {
            return ItemFilesGridBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
