/*
 * Validates the rename field on every edit. Only afterTextChanged does any work: it passes the
 * current text to RenameFilePresenter.isNameIncorrect and tells the presenter's view state to show
 * the incorrect-name error or clear it.
 */
package renamedialog

import android.text.Editable
import android.text.TextWatcher
import com.example.savefromNew.R
import net.galvivik.helper.files.dialogs.rename.RenameFilePresenter

internal class RenameTextWatcher(private val dialog: RenameFileDialog) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        dialog.presenter.run {
            // A null Editable is checked as an empty name.
            val name = editable?.toString() ?: ""
            when {
                RenameFilePresenter.isNameIncorrect(name) ->
                    viewState.showNameError(R.string.files_folder_name_incorrect)
                else ->
                    viewState.showNameError(null)
            }
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing
    }
}
