package deletefile

import androidx.appcompat.widget.x_2
import app.extensions.getExtension
import app.extensions.isAudio
import app.extensions.isVideo
import net.galvivik.helper.feature.delete.DeleteFilePresenter

fun clickDeleteFinish(
    presenter: DeleteFilePresenter
) {
    // Files-deleted result is sent only when a request key was supplied.
    if (presenter.requestKey.isNotEmpty()) {
        presenter.viewState.showFilesDeleted(presenter.requestKey, presenter.filePaths)
    }
    presenter.viewState.setProgressVisible(false)
    presenter.viewState.dismiss()
    // Only the first entry's extension is checked, so filesFlow updates when that file is video or
    // audio.
    with (presenter.settings) {
        if (files.isNotEmpty() && (isVideo(files[0].extension) || isAudio(files[0].extension))) {
            filesFlow.value = presenter.filePaths
        }
    }
    // The extensions go as one List.toString value, like "[a, b]".
    x_2.d(
        "file_format",
        presenter
            .filePaths
            .map { filePath -> filePath.getExtension() }
            .toString(),
        presenter.analytics,
        "files_delete"
    )
}
