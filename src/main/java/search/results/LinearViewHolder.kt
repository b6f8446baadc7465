package search.results

import android.view.ViewGroup
import app.playlist.PlaylistItemListener
import app.listeners.ItemActionListener
import bindings.ItemFilesLinearBinding
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import k.g_2
import pa.b_2
import t.i_2
import t.l_2
import ui.recycler.ItemHolder

class LinearViewHolder(parent: ViewGroup) : ItemHolder<SearchLinearViewObject>(parent) {

    private val binding: ItemFilesLinearBinding by ViewBindingDelegate(ItemFilesLinearBinding::inflate)

    override fun bind(item: SearchLinearViewObject) {
        binding.run {
            tvName.text = item.name
            tvDescription.text = item.description
            ivMenu.setImageResource(R.drawable.ic_app_overflow)
            // Both branches load into the same ivIcon, so recycling needs no visibility toggling.
            if (item.isVideoOrImage) {
                // Corner radius in whole pixels; getDimensionPixelOffset truncates fractions.
                val length =
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                val multiTransform = g_2(
                    i_2(),
                    b_2(length)
                )
                Glide.with(context)
                    .load(item.path)
                    .apply(b0.g_2.t(multiTransform))
                    .into(ivIcon)
            } else {
                // Non-media items show the placeholder drawable resource, not the file itself.
                Glide.with(context)
                    .load(item.placeholder)
                    .r(l_2.c, i_2())
                    .into(ivIcon)
            }
            ivMenu.setOnClickListener(ItemActionListener(10, this@LinearViewHolder, item))
        }
        viewHolder.itemView.setOnClickListener(PlaylistItemListener(6, this, item))
    }

}
