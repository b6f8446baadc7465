package net.galvivik.helper.files.children.allfiles.createfolder

import android.os.Bundle
import analytics.AnalyticsManager
import createfolder.CreateFolderView
import moxy.MvpPresenter
import com.example.savefromNew.R
import java.io.File

class CreateNewFolderPresenter(arguments: Bundle, val router: AnalyticsManager) :
    MvpPresenter<CreateFolderView>() {
    /**
     * A missing argument falls back to an empty string rather than null, and the same holds for
     * requestKey below.
     */
    val filePath: String = arguments.getString("argument_file_path") ?: ""
    val requestKey: String = arguments.getString("argument_request_key") ?: ""

    /**
     * An empty or existing name shows its error; a name with invalid characters keeps the error
     * that the text watcher shows. Otherwise the folder is made and its path sent back.
     */
    fun onOkClicked(folderName: String) {
        if (folderName.isEmpty()) viewState.showNameError(R.string.files_folder_name_is_empty)
        else if (hasInvalidChars(folderName)) return
        else if (File("$filePath/$folderName").exists()) viewState.showNameError(R.string.files_folder_already_exists)
        else {
            if (File("$filePath/$folderName").mkdirs()) {
                viewState.sendResult(filePath.removeSuffix("/") + "/" + folderName, requestKey)
                viewState.closeDialog()
            }
        }
        router.logEvent("files_create_folder", emptyMap())
    }

    companion object {
        // Runs of non-word characters or underscores.
        val invalidNamePatterns: List<Regex> = listOf(
            Regex("[\\W_]+")
        )

        /**
         * Returns true when any pattern in invalidNamePatterns matches somewhere in name. With an
         * empty pattern list it would always return false.
         */
        fun hasInvalidChars(name: String): Boolean =
            invalidNamePatterns.any {
                it.containsMatchIn(name)
            }
    }
}
