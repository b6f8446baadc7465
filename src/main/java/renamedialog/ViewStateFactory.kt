package renamedialog

import app.extensions.fragmentArgs

/**
 * Hands the dialog's fragment arguments to presenter creation, read only when invoked.
 */
internal class ViewStateFactory(private val dialog: RenameFileDialog) : () -> Any? {
    override fun invoke(): Any? {
        return dialog.fragmentArgs()
    }
}
