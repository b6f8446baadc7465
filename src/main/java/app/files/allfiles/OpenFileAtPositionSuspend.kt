/*
 * Finds the file's index in the list by path and sends it to the view. Images are scrolled to, and
 * other files are opened with their name.
 */
package app.files.allfiles

import app.extensions.isImage
import app.files2.FileItem
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter

internal class OpenFileAtPositionSuspend(
    private val files: List<FileItem>,
    private val file: FileItem,
    private val presenter: BaseFilesPresenter
) {

    operator fun invoke() {
        // Index of the first entry with the same path, or -1 when no entry matches; that -1 is
        // passed on unchanged.
        val position = files.indexOfFirst { it.path == file.path }
        // The type check is made on the opened file
        files.lastOrNull()?.let {
            if (file.extension.isImage()) {
                presenter.viewState.scrollToFile(position)
            } else {
                presenter.viewState.openFileAt(position, file.name)
            }
        }
    }
}
