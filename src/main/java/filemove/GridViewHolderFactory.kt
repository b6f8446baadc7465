/*
 * Creates a LinearFileViewHolder for the parent; FileMoveModule uses it for linear view objects.
 */
package filemove

import android.view.ViewGroup

object GridViewHolderFactory : (ViewGroup) -> LinearFileViewHolder {
    override fun invoke(parent: ViewGroup): LinearFileViewHolder {
        return LinearFileViewHolder(parent)
    }
}
