package renamedialog

import android.view.View

/** The rename dialog's cancel button closes it through the presenter's view state. */
internal class DismissClickListener(private val dialog: RenameFileDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.presenter.viewState.closeDialog()
    }
}
