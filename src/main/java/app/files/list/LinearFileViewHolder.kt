/*
 * Draws one AllFilesLinearViewObject into a list row inflated through LinearBindingInflater. bind
 * sets the labels, then either loads a Glide preview or shows the placeholder. It then turns the
 * flags into an ItemStateCode that picks the menu icon, its tint and the row background. Unlike
 * the grid cell, text colors stay fixed and only two row backgrounds are used.
 */
package app.files.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads2.ItemStateCode
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import app.recycler.ClickableViewHolder
import bindings.ItemFilesLinearBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.savefromNew.R
import ui.recycler.ItemHolder

internal class LinearFileViewHolder(parent: ViewGroup) : ClickableViewHolder<AllFilesLinearViewObject>(parent) {

    /**
     * Binding supplied by ViewBindingDelegate through LinearBindingInflater.
     */
    val binding by ViewBindingDelegate(LinearBindingInflater)

    override fun bind(item: AllFilesLinearViewObject) {
        binding.tvName.text = item.name
        binding.tvDescription.text = item.description
        if (item.isVideoOrImage) {
            val multiTransformation = MultiTransformation(
                CenterCrop(),
                RoundedCorners(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                )
            )
            // The placeholder shows until the file at path loads; corners use the smaller
            // app_corner_radius_xs.
            Glide
                .with(context)
                .load(item.path)
                .placeholder(item.placeholder)
                .transform(multiTransformation)
                .into(binding.ivPreview)
        } else {
            // Clearing cancels any Glide load left over from an earlier media bind of this view,
            // which could otherwise replace the placeholder when it finishes.
            Glide.with(context).clear(binding.ivPreview)
            binding.ivPreview.setImageResource(item.placeholder)
        }
        // Same rule as the grid: in select mode only isChecked counts, otherwise only isNew.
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
        val root = binding.root
        val menu = binding.ivMenu
        when (itemState) {
            ItemStateCode.Selected -> {
                menu.setImageResource(R.drawable.ic_files_item_selected)
                menu.setImageTint(R.color.primary)
                root.setBackgroundTint(R.color.background_selected)
            }
            ItemStateCode.Unselected -> {
                menu.setImageResource(R.drawable.ic_files_item_unselected)
                menu.setImageTint(R.color.files_checkbox_disable)
                root.setBackgroundTint(R.color.background_cards)
            }
            // New rows share the selected background but keep the overflow menu; Default rows
            // share the unselected card background.
            ItemStateCode.New -> {
                menu.setImageResource(R.drawable.ic_app_overflow)
                menu.setImageTint(R.color.text_primary)
                root.setBackgroundTint(R.color.background_selected)
            }
            ItemStateCode.Default -> {
                menu.setImageResource(R.drawable.ic_app_overflow)
                menu.setImageTint(R.color.text_primary)
                root.setBackgroundTint(R.color.background_cards)
            }
        }
        // Click handling goes on the whole row and on the menu icon, each carrying this item.
        bindClickListeners(binding.root, binding.ivMenu, item)
    }

    /**
     * Forwards to ItemFilesLinearBinding.inflate in the function shape ViewBindingDelegate takes.
     */
    private object LinearBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemFilesLinearBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemFilesLinearBinding {
            return ItemFilesLinearBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
