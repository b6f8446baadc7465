/*
 * Creates a BreadCrumbsViewHolder for a parent view group, as the factory registered in
 * BreadCrumbsAdapterDelegate.
 */
package files.breadcrumbs

import android.view.ViewGroup

internal object BreadCrumbsHolderFactory : (ViewGroup) -> BreadCrumbsViewHolder {
    override fun invoke(parent: ViewGroup): BreadCrumbsViewHolder {
        return BreadCrumbsViewHolder(parent)
    }

}
