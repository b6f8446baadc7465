package app.files.dialog

import app.extensions.fragmentArgs
import org.koin.core.parameter.ParametersHolder

// Supplies the presenter's injection parameters from the dialog.
class PresenterFactory(
    private val dialog: AllFilesDialog
) : () -> ParametersHolder {
    /**
     * Called when the presenter is resolved. The dialog's arguments become the presenter's
     * parameters.
     */
    override fun invoke(): ParametersHolder {
        return dialog.fragmentArgs()
    }
}
