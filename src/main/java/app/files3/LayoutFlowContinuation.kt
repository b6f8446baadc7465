package app.files3

import app.extensions.isVideoOrImage
import app.files2.FileItem
import app.screen.FileUtils
import filemove.LinearFileItem
import filemove.GridFileItem
import kotlinx.coroutines.flow.FlowCollector
import layout.LayoutType
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

class LayoutFlowContinuation(
    private val collector: FlowCollector<Pair<List<Any>, Boolean>>,
    private val presenter: FileMoveToPresenter,
    private val files: List<FileItem>,
) {

    suspend operator fun invoke() {
        // Any layout type other than LINEAR produces grid items.
        if (presenter.layoutType == LayoutType.LINEAR) {
            // The Boolean paired with the items is true for linear items and false for grid items.
            // LayoutStateContinuation forwards it as isLinearLayoutType, so the two must stay in
            // step.
            collector.emit(files.map { fileItem ->
                LinearFileItem(
                    title = fileItem.name,
                    path = fileItem.path,
                    type = fileItem.extension,
                    sizeInBytes = fileItem.size,
                    filesCount = FileUtils.countFiles(fileItem.path),
                    dateOfCreateString = FileUtils.describeItem(fileItem, presenter.context),
                    icon = FileUtils.iconForFileType(fileItem.extension),
                    isVideo = fileItem.extension.isVideoOrImage(),
                )
            } to true)
        } else {
            // Apart from the item class, the mapping matches the linear branch.
            collector.emit(files.map { fileItem ->
                GridFileItem(
                    title = fileItem.name,
                    path = fileItem.path,
                    type = fileItem.extension,
                    sizeInBytes = fileItem.size,
                    filesCount = FileUtils.countFiles(fileItem.path),
                    dateOfCreateString = FileUtils.describeItem(
                        f = fileItem,
                        context = presenter.context,
                    ),
                    icon = FileUtils.iconForFileType(fileItem.extension),
                    isVideo = fileItem.extension.isVideoOrImage(),
                )
            } to false)
        }
    }
}
