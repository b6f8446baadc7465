/*
 * Creates a VariantViewHolder for a parent group; registered for VariantViewObject items.
 */
package quality

import android.view.ViewGroup

internal object VariantHolderFactory : (ViewGroup) -> VariantViewHolder {

    override fun invoke(group: ViewGroup): VariantViewHolder {
        return VariantViewHolder(group)
    }

}
