/*
 * Creates a DividerViewHolder for a parent group; registered for DividerViewObject items.
 */
package quality

import android.view.ViewGroup

internal object DividerHolderFactory : (ViewGroup) -> DividerViewHolder {

    override fun invoke(group: ViewGroup): DividerViewHolder {
        return DividerViewHolder(group)
    }

}
