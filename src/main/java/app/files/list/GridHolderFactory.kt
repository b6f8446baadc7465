/*
 * Creates a GridFileViewHolder under the given parent; FilesAdapter registers it for grid items.
 */
package app.files.list

import android.view.ViewGroup

internal object GridHolderFactory : (ViewGroup) -> GridFileViewHolder {
    override fun invoke(parent: ViewGroup): GridFileViewHolder {
        return GridFileViewHolder(parent)
    }
}
