package ui.listeners

import android.view.View
import renamedialog.RenameFileDialog

/** The rename dialog's OK button: the presenter checks and renames the entered name. */
class ConfirmClickListener(private val dialog: RenameFileDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.presenter.onOkClicked(dialog.enteredName())
    }
}
