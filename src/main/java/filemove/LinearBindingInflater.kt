/*
 * Stateless inflater for the linear item binding, used by LinearFileViewHolder's
 * ViewBindingDelegate; it forwards its arguments to the generated inflate call.
 */
package filemove

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.ItemFilesLinearBinding

object LinearBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemFilesLinearBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ItemFilesLinearBinding {
        return ItemFilesLinearBinding.inflate(inflater, container, attachToRoot)
    }
}
