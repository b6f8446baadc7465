package search.results

import android.view.View
import android.view.ViewGroup
import app.extensions.getColorCompat
import app.extensions.setBackgroundTint
import app.extensions.setImageTint
import bindings.ItemFilesGridBinding
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import filemove.ItemClickListener
import k.g_2
import pa.b_2
import t.i_2
import t.l_2
import ui.files.ItemMenuClickListener
import ui.recycler.ItemHolder

class GridViewHolder(parent: ViewGroup) : ItemHolder<SearchGridViewObject>(parent) {

    private val binding: ItemFilesGridBinding by ViewBindingDelegate(ItemFilesGridBinding::inflate)

    /**
     * Holders are recycled, so each branch sets visibility and tints itself rather than relying on
     * layout defaults.
     */
    override fun bind(item: SearchGridViewObject) {
        binding.run {
            tvName.text = item.name
            tvDescription.text = item.description
            ivMenu.setImageResource(R.drawable.ic_app_overflow_horizontal)
            // Media items show a thumbnail loaded from the file path; others show the placeholder
            // resource.
            if (item.isVideoOrImage) {
                // getDimensionPixelOffset truncates the dimension to whole pixels.
                val length =
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                val multiTransform = g_2(
                    i_2(),
                    b_2(length)
                )
                ivMenu.setImageTint(R.color.files_grid_text)
                clBottomInfo.setBackgroundTint(R.color.background_dimmer)
                // Hide the type icon so only the background thumbnail shows.
                ivType.visibility = View.GONE
                ivBg.visibility = View.VISIBLE
                Glide.with(context)
                    .load(item.path)
                    .apply(b0.g_2.t(multiTransform))
                    .into(ivBg)
            } else {
                tvName.setTextColor(context.getColorCompat(R.color.text_primary))
                tvDescription.setTextColor(context.getColorCompat(R.color.text_secondary))
                ivMenu.setImageTint(R.color.text_primary)
                clBottomInfo.setBackgroundTint(android.R.color.transparent)
                // Reverse of the media branch: hide the thumbnail view and show the type icon.
                ivBg.visibility = View.GONE
                ivType.visibility = View.VISIBLE
                Glide.with(ivType.context)
                    .load(item.placeholder)
                    .r(l_2.c, i_2())
                    .into(ivType)
            }
            ivMenu.setOnClickListener(ItemMenuClickListener(this@GridViewHolder, item, 4))
        }
        viewHolder.itemView.setOnClickListener(ItemClickListener(this, item, 3))
    }

}
