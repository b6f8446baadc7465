/*
 * Stores the file list in the presenter's repository, then emits one Unit, so the collector gets
 * the signal only after setFiles has returned.
 */
package app.files.allfiles

import app.files2.FileItem
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter

internal class StoreFilesEmitter(
    private val presenter: BaseFilesPresenter,
    private val files: List<FileItem>
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        presenter.repository.setFiles(files)
        collector.emit(Unit)
    }
}
