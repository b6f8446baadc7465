/*
 * Binds FragmentFilesSearchBinding to the fragment's existing view; requireView throws if the view
 * has not been created yet.
 */
package files.search

import androidx.fragment.app.Fragment
import bindings.FragmentFilesSearchBinding

object SearchBindingFactory : (Fragment) -> FragmentFilesSearchBinding {
    override fun invoke(fragment: Fragment): FragmentFilesSearchBinding =
        FragmentFilesSearchBinding.bind(fragment.requireView())
}
