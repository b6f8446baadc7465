/*
 * Creates a LinearFileViewHolder under the given parent; FilesAdapter registers it for list items.
 */
package app.files.list

import android.view.ViewGroup

internal object LinearHolderFactory : (ViewGroup) -> LinearFileViewHolder {
    override fun invoke(parent: ViewGroup): LinearFileViewHolder {
        return LinearFileViewHolder(parent)
    }
}
