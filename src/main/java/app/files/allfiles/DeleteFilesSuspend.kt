/*
 * Leaves select mode if it is on, clearing the presenter's selected paths. In both cases it then
 * updates the toolbar and refreshes the layout.
 */
package app.files.allfiles

import app.files2.FileItem
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter

internal class DeleteFilesSuspend(
    private val presenter: BaseFilesPresenter
) {

    operator fun invoke(files: List<FileItem>) {
        // Select mode is turned off before the selection is cleared, so updateToolbar sees the
        // final state.
        if (presenter.selectMode) {
            presenter.selectMode = false
            presenter.selectedFiles.clear()
            presenter.updateToolbar()
        } else {
            presenter.updateToolbar()
        }
        presenter.refreshLayout()
    }
}
