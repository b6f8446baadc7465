/*
 * Finishes a deletion on the presenter's view: it reports the deleted paths when a request key is
 * set, hides progress and dismisses. It then pushes the paths to the settings flow for media files
 * and logs a "files_delete" analytics event.
 */
package deletefile

import app.extensions.getExtension
import app.extensions.isAudio
import app.extensions.isVideo
import net.galvivik.helper.feature.delete.DeleteFilePresenter

fun clickDeleteFinish(
    presenter: DeleteFilePresenter
) {
    if (presenter.requestKey.isNotEmpty()) {
        presenter.viewState.showFilesDeleted(presenter.requestKey, presenter.filePaths)
    }
    presenter.viewState.setProgressVisible(false)
    presenter.viewState.dismiss()
    with (presenter.settings) {
        // Only the first settings file's extension decides whether the paths are pushed, and an
        // empty list skips the update.
        if (files.isNotEmpty() && (files[0].extension.isVideo() || files[0].extension.isAudio())) {
            filesFlow.value = presenter.filePaths
        }
    }
    presenter.analytics.logEvent(
        "files_delete",
        mapOf("file_format" to presenter
            .filePaths
            .map { filePath -> filePath.getExtension() }
            .toString())
    )
}
