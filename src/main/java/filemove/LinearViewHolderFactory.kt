/*
 * Creates a GridFileViewHolder for the parent; FileMoveModule uses it for grid view objects.
 */
package filemove

import android.view.ViewGroup

object LinearViewHolderFactory : (ViewGroup) -> GridFileViewHolder {
    override fun invoke(parent: ViewGroup): GridFileViewHolder {
        return GridFileViewHolder(parent)
    }
}
