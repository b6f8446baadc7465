/*
 * Stateless inflater for the grid item binding, used by GridFileViewHolder's ViewBindingDelegate;
 * it passes all three arguments straight to the generated inflate call.
 */
package filemove

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.ItemFilesGridBinding

object GridBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemFilesGridBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ItemFilesGridBinding {
        return ItemFilesGridBinding.inflate(inflater, container, attachToRoot)
    }
}
