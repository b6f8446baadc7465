/*
 * Backs a delete-confirmation dialog for a list of file paths taken from the arguments bundle.
 * onFirstViewAttach shows either the single normalized path or a plural count of files.
 * deleteFiles runs the deletion as a flow whose body and progress and finish steps are top-level
 * functions that receive this presenter. deleteFile removes a path and, for media files, its media
 * entry, and tries other delete routes when the plain delete fails.
 */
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
import deletefile.clickDeleteCollector
import deletefile.clickDeleteFinish
import deletefile.clickDeleteProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.presenterScope
import moxy.MvpPresenter
import java.io.File
import java.io.IOException

class DeleteFilePresenter(
    private val context: Context,
    arguments: Bundle,
    val analytics: AnalyticsManager,
    val settings: FileListStore,
    private val mediaScanner: MediaScanner
) : MvpPresenter<DeleteFileView>() {

    /**
     * A missing list becomes an empty list and a missing key becomes an empty string, so neither
     * value is null.
     */
    val filePaths = arguments.getStringArrayList("argument_file_path") ?: arrayListOf()
    val requestKey = arguments.getString("argument_request_key") ?: ""

    // Deletes the file or the whole directory tree at the path, removing media entries as well.
    fun deleteFile(path: String) {
        val file = File(path)
        if (file.isDirectory) {
            // Children go through deleteFile first, so media files inside a directory also get
            // their media entries removed and rescanned.
            file.listFiles()?.forEach { deleteFile(it.path) }
        }
        if (file.extension.isMedia()) {
            file.deleteMediaFile(context)
            // Scans the path so the media index reflects the change.
            mediaScanner.scanFile(file.path)
        }
        // deleteRecursively returns false if any part could not be removed, and the fallbacks run
        // only in that case.
        if (!file.deleteRecursively()) {
            try {
                // Resolves links and relative parts of the path, which can throw IOException.
                file.canonicalFile.delete()
            } catch (e: IOException) {
                // fall through to the app-private storage check below
            }
            // Last resort for a file that sits directly in the app's files directory; it is
            // deleted by name through the context.
            if (file.exists() && file.absoluteFile.parentFile == context.applicationContext.filesDir) {
                context.applicationContext.deleteFile(file.name)
            }
        }
    }

    /**
     * Shows progress, deletes the paths on IO, then sends the result and closes; the work follows
     * the presenter's scope, not the dialog's.
     */
    fun deleteFiles() {
        // The collector body runs on IO because of flowOn, while onStart and onEach run in the
        // presenter scope's context.
        flow<Unit> { clickDeleteCollector(this@DeleteFilePresenter) }
            .flowOn(Dispatchers.IO)
            .onStart { clickDeleteProgress(this@DeleteFilePresenter) }
            .onEach { clickDeleteFinish(this@DeleteFilePresenter) }
            .launchIn(presenterScope)
    }

    override fun onFirstViewAttach() {
        val message = when {
            // One path gives that path normalized, two or more give the plural string for the
            // count (e.g. 3 selects the quantity form for 3), and an empty list gives an empty
            // message.
            filePaths.size == 1 -> filePaths.first().normalizePath()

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
