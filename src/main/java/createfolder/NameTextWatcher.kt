/*
 * Watches the folder-name field and, after each edit, sets or clears the dialog's name error
 * through the presenter's view state, using the presenter's invalid-character check.
 */
package createfolder

import android.text.Editable
import android.text.TextWatcher

import com.example.savefromNew.R
import net.galvivik.helper.files.children.allfiles.createfolder.CreateNewFolderPresenter

class NameTextWatcher(private val dialog: CreateFolderDialog) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        dialog.presenter.viewState.showNameError(
                if (CreateNewFolderPresenter.hasInvalidChars(s?.toString() ?: "")) {
                    R.string.files_folder_name_incorrect
                } else {
                    null
                }
        )
    }
}
