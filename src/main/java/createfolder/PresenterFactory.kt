/*
 * Gives Koin the dialog's fragmentArgs as presenter parameters, computed only when invoked.
 */
package createfolder

import app.extensions.fragmentArgs

import org.koin.core.parameter.ParametersHolder

class PresenterFactory(private val dialog: CreateFolderDialog) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return dialog.fragmentArgs()
    }
}
