/*
 * Toggles the selection of the file at the given position, then emits the whole list rebuilt as
 * list items. The presenter's selectedFiles paths are the shared state: the toggle happens first,
 * and when selectAll is set each path is added during mapping, before createListItem builds its
 * item.
 */
package app.files.allfiles

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter

internal class ToggleSelectionSuspend(
    private val presenter: BaseFilesPresenter,
    private val position: Int,
    private val selectAll: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<List<Any>>) {
        val files = presenter.files
        // Keeps only the entry whose index equals position; for example, position 2 of five files
        // picks the third, and an out-of-range position gives null, so nothing is toggled.
        val file = files
            .filterIndexed { filePosition, _ ->
                filePosition == position
            }
            .lastOrNull()
        file?.let {
            if (presenter.selectedFiles.contains(it.path)) {
                presenter.selectedFiles.remove(it.path)
            } else {
                presenter.selectedFiles.add(it.path)
            }
        }
        collector.emit(
            files.map { listItem ->
                if (selectAll) {
                    // With selectAll, a path just removed by the toggle is added back here, so
                    // every path ends up selected.
                    presenter.selectedFiles.add(listItem.path)
                }
                presenter.createListItem(listItem)
            }
        )
    }
}
