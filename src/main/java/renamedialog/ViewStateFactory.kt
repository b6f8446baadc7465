/*
 * Hands the dialog's fragment arguments to Koin as parameters when the presenter is created.
 */
package renamedialog

import app.extensions.fragmentArgs
import org.koin.core.parameter.ParametersHolder

internal class ViewStateFactory(private val dialog: RenameFileDialog) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return dialog.fragmentArgs()
    }
}
