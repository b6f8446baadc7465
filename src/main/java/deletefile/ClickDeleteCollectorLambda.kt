/*
 * Waits 200 ms, asks the presenter to delete each of its file paths in order, then emits one Unit
 * to signal that the batch is finished.
 */
package deletefile

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.feature.delete.DeleteFilePresenter

suspend fun FlowCollector<Unit>.clickDeleteCollector(
    presenter: DeleteFilePresenter
) {
    delay(200)
    presenter.filePaths.forEach { path -> presenter.deleteFile(path) }
    emit(Unit)
}
