/*
 * Checks a new name and renames a file or folder for a dialog. The bundle must hold the name, path
 * and request key, or construction throws. The dialog first shows the current name; onOkClicked
 * then validates the input, builds the target in the same folder, renames, rescans storage and
 * returns the name under the request key.
 */
package net.galvivik.helper.files.dialogs.rename

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import app.storage.Storage
import com.example.savefromNew.R
import java.io.File
import moxy.MvpPresenter
import renamedialog.RenameView

class RenameFilePresenter(
    private val context: Context,
    private val analytics: AnalyticsManager,
    private val storage: Storage,
    arguments: Bundle
) : MvpPresenter<RenameView>() {

    companion object {
        /**
         * A name is rejected when it is empty or holds any character that is neither a word
         * character nor one of < - _ = ( ) & # ~, so "my clip" or "a.b" fails.
         */
        private val invalidCharsPattern = "[^\\w<\\-_=()&#~]+".toRegex()

        fun isNameIncorrect(name: String) = name.isEmpty() || invalidCharsPattern.containsMatchIn(name)
    }

    private val fileName: String = arguments.getString("argument_file_name")
        ?: throw IllegalStateException("Not found argument".toString())

    private val filePath: String = arguments.getString("argument_file_path")
        ?: throw IllegalStateException("Not found argument".toString())

    private val requestKey: String = arguments.getString("argument_request_key")
        ?: throw IllegalStateException("Not found argument".toString())

    /**
     * getInt without a default gives 0 when the key is absent.
     */
    private val position: Int = arguments.getInt("argument_position")

    override fun onFirstViewAttach() {
        viewState.setNameText(fileName)
    }

    /**
     * Renames the file in its folder and keeps its extension; the media store learns the new path
     * and the list gets the new name under the request key.
     */
    fun onOkClicked(name: String) {
        if (isNameIncorrect(name)) return viewState.showNameError(R.string.files_folder_name_incorrect)
        val file = File(filePath)
        // Example: "/sdcard/Movies/clip.mp4" with name "trip" becomes "/sdcard/Movies/trip.mp4"; a
        // folder or an extensionless file takes the name as given.
        val newFile = File(file.parent, if (file.isDirectory || file.extension.isEmpty()) name else "$name.${file.extension}")
        // Returning here skips closeDialog, so the dialog stays open for another name.
        if (newFile.exists()) return viewState.showNameError(R.string.files_folder_already_exists)
        // A failed rename sends no scan and no result, but the dialog still closes.
        if (file.renameTo(newFile)) {
            storage.scanFiles(newFile.path, filePath)
            viewState.sendResult(position, name, requestKey)
        }
        viewState.closeDialog()
    }

}
