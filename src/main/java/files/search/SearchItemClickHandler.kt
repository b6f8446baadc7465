/*
 * Turns a click on a search result into an action. List and grid items are both mapped to a
 * FileItem. A bundle flag shows the item menu instead of opening the file. Otherwise the extension
 * decides the target: audio or video goes to the presenter with the matching items, images to the
 * image viewer, PDFs to the PDF viewer, and everything else to an external app.
 */
package files.search

import android.net.Uri
import android.os.Bundle
import search.results.SearchGridViewObject
import search.results.SearchLinearViewObject
import app.files2.FileItem
import app.extensions.getFileUri
import app.extensions.isAudio
import app.extensions.isImage
import app.extensions.isPdf
import app.extensions.isVideo
import net.galvivik.helper.files.search.SearchPresenter
import java.io.File

class SearchItemClickHandler(private val presenter: SearchPresenter) :
    (Any, Bundle?) -> Unit {
    override fun invoke(obj: Any, bundle: Bundle?) {
        val fileItem = when (obj) {
            is SearchLinearViewObject -> FileItem(obj.name, obj.path, obj.extension, size = obj.size)

            is SearchGridViewObject -> FileItem(obj.name, obj.path, obj.extension, size = obj.size)

            else -> null
        }

        // Clicks on any other object type are ignored.
        if (fileItem == null) return

        // Only an explicit true for ACTION_SHOW_MENU shows the menu; a null bundle or a missing
        // key opens the file.
        if (bundle?.getBoolean("ACTION_SHOW_MENU", false) == true) {
            presenter.viewState.showError(fileItem.path)
        } else {
            val f = File(fileItem.path)

            // A provider URI for this authority, used only for external apps; the image viewer
            // gets a file URI instead.
            val selectedFileUri = f.getFileUri(
                presenter.context, "com.example.savefromNew"
            )

            val newFile = File(fileItem.path)
            val storageUri: Uri = Uri.fromFile(newFile)

            when {
                fileItem.extension.isAudio() -> {
                    // Passes presenter.items filtered to audio; for example, if items hold 3 audio
                    // and 2 video files, the 3 audio files are passed.
                    presenter.selectFoundItem(
                        fileItem,
                        presenter.items.filter { it.extension.isAudio() }
                    )
                }

                // Video is handled the same way, with presenter.items filtered to video.
                fileItem.extension.isVideo() -> {
                    presenter.selectFoundItem(
                        fileItem,
                        presenter.items.filter { it.extension.isVideo() }
                    )
                }

                fileItem.extension.isImage() -> {
                    presenter.viewState.showTitle(storageUri.toString())
                }

                fileItem.extension.isPdf() -> {
                    presenter.viewState.showDialog(fileItem.path, fileItem.name)
                }

                fileItem.extension == ("flac") || fileItem.extension == ("ape") || fileItem.extension == ("wv") || fileItem.extension == ("mid") || fileItem.extension == ("tta") || fileItem.extension == ("tak") || fileItem.extension == ("midi") -> {
                    presenter.viewState.openFile(selectedFileUri, "*")
                }

                else -> {
                    presenter.viewState.openFile(selectedFileUri, "*")
                }
            }
        }
    }
}
