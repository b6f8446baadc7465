/*
 * Finishes a move-to choice using the current folder, the last entry of pathList, then reports it
 * and closes.
 */
package app.files3

import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

class MoveHereContinuation(
    private val presenter: FileMoveToPresenter,
    private val pathList: ArrayDeque<String>,
) {

    operator fun invoke() {
        with(presenter) {
            if (isChangeDownloadPath) {
                // last() throws on an empty deque, so pathList needs at least one entry.
                storageRoots.saveDownloadPath(pathList.last())
            }
            viewState.showDestinationPath(pathList.last())
            viewState.close()
        }
    }
}
