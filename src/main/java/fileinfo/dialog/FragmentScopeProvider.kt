/*
 * Adapts the dialog into a Koin parameter supplier that returns the fragment's arguments via
 * fragmentArgs on each invocation.
 */
package fileinfo.dialog

import app.extensions.fragmentArgs
import org.koin.core.parameter.ParametersHolder

class FragmentScopeProvider(
    private val fileInfoDialogFragment: FileInfoDialogFragment
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return fileInfoDialogFragment.fragmentArgs()
    }
}
