package net.galvivik.helper.feature.delete

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import app.extensions.deleteMediaFile
import app.extensions.isMedia
import app.extensions.normalizePath
import app.files2.FileListStore
import app.media.MediaScanner
import com.example.savefromNew.R
import deletefile.DeleteFileView
import moxy.MvpPresenter
import java.io.File
import java.io.IOException

class DeleteFilePresenter(
    private val context: Context,
    arguments: Bundle,
    private val analytics: AnalyticsManager,
    private val settings: FileListStore,
    private val mediaScanner: MediaScanner
) : MvpPresenter<DeleteFileView>() {

    /**
     * Missing arguments become an empty list and an empty key.
     */
    private val filePaths = arguments.getStringArrayList("argument_file_path") ?: arrayListOf()
    private val requestKey = arguments.getString("argument_request_key") ?: ""

    // Deletes the file or the whole directory tree at the path, removing media entries as well.
    fun deleteFile(path: String) {
        val file = File(path)
        if (file.isDirectory) {
            // Children are handled first, so media entries inside a directory are removed. A null
            // from listFiles skips this step.
            file.listFiles()?.forEach { deleteFile(it.path) }
        }
        // Media entries are removed and rescanned before the file itself is deleted.
        if (isMedia(file.extension)) {
            deleteMediaFile(file, context)
            mediaScanner.scanFile(file.path)
        }
        if (!file.deleteRecursively()) {
            try {
                // The canonical path resolves links. An IOException here is ignored.
                file.canonicalFile.delete()
            } catch (e: IOException) {
                // fall through to the app-private storage check below
            }
            if (file.exists()) {
                // Context.deleteFile takes only a name, relative to the app's private files
                // directory.
                context.applicationContext.deleteFile(file.name)
            }
        }
    }

    override fun onFirstViewAttach() {
        // With 3 paths this gives the plural string for 3. With no paths the message is "".
        val message = when {
            filePaths.size == 1 -> normalizePath(filePaths.first())

            filePaths.size > 1 ->
                context.resources.getQuantityString(
                    R.plurals.app_files,
                    filePaths.size,
                    filePaths.size
                )
            else -> ""
        }

        viewState.showErrorMessage(message)
    }
}
