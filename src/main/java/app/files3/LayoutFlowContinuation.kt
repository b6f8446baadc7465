/*
 * Turns FileItem entries into view objects for the move-to list and emits them paired with a
 * layout flag. The presenter's layoutType picks the view object class. The Boolean is true only
 * for LINEAR and later becomes isLinearLayoutType in LayoutStateContinuation.
 */
package app.files3

import app.extensions.isVideoOrImage
import app.files2.FileItem
import app.screen.FileUtils
import filemove.FileMoveToGridViewObject
import filemove.FileMoveToLinearViewObject
import kotlinx.coroutines.flow.FlowCollector
import layout.LayoutType
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

class LayoutFlowContinuation(
    private val collector: FlowCollector<Pair<List<Any>, Boolean>>,
    private val presenter: FileMoveToPresenter,
    private val files: List<FileItem>,
) {

    /**
     * Suspends because emit suspends. All per-item FileUtils work runs on the collecting coroutine
     * before the single emit.
     */
    suspend operator fun invoke() {
        // Any layoutType other than LINEAR takes the grid branch.
        if (presenter.layoutType == LayoutType.LINEAR) {
            // An empty files list still emits an empty list with its flag.
            collector.emit(files.map { fileItem ->
                FileMoveToLinearViewObject(
                    name = fileItem.name,
                    path = fileItem.path,
                    extension = fileItem.extension,
                    size = fileItem.size,
                    filesCount = FileUtils.countFiles(fileItem.path),
                    description = FileUtils.describeItem(fileItem, presenter.context),
                    placeholder = FileUtils.iconForFileType(fileItem.extension),
                    isVideoOrImage = fileItem.extension.isVideoOrImage(),
                )
            } to true)
        } else {
            // Builds the same fields as the linear branch, and only the class and flag differ, so
            // edits must keep both branches in step.
            collector.emit(files.map { fileItem ->
                FileMoveToGridViewObject(
                    name = fileItem.name,
                    path = fileItem.path,
                    extension = fileItem.extension,
                    size = fileItem.size,
                    filesCount = FileUtils.countFiles(fileItem.path),
                    description = FileUtils.describeItem(fileItem, presenter.context),
                    placeholder = FileUtils.iconForFileType(fileItem.extension),
                    isVideoOrImage = fileItem.extension.isVideoOrImage(),
                )
            } to false)
        }
    }
}
