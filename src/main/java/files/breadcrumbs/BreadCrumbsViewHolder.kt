/*
 * Binds one breadcrumb item. An empty title shows the home label in upper case with no arrow. Any
 * other title shows its last path segment with an arrow. Tapping the row passes the item to
 * onItemClick.
 */
package files.breadcrumbs

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.example.savefromNew.R
import bindings.ItemFilesBreadCrumbsBinding
import ui.recycler.ItemHolder
import java.util.Locale

class BreadCrumbsViewHolder(parent: ViewGroup) :
    ItemHolder<BreadCrumbsViewObject>(parent) {

    private val binding by ViewBindingDelegate(ItemFilesBreadCrumbsBinding::inflate)

    override fun bind(item: BreadCrumbsViewObject) {
        with(binding) {
            if (item.title.isEmpty()) {
                tvTitle.text = context.getString(
                    R.string.files_bread_crumbs_home
                ).uppercase(Locale.ROOT)

                ivArrow.isVisible = false
            } else {
                // Only the last path segment is shown
                tvTitle.text = item.title.split("/").lastOrNull().orEmpty()

                ivArrow.isVisible = true
            }
        }

        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }
}
