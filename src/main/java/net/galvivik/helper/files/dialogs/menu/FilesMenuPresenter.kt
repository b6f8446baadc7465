/*
 * Backs a file's context menu. The bundle supplies the name, path, extension, list position and
 * tab index. Each click picks a request key by tab, sends the result or opens the next dialog
 * through AllFilesView, then exits. Folders lose sharing, and only tab 1 shows the convert button.
 */
package net.galvivik.helper.files.dialogs.menu

import analytics.AnalyticsManager
import android.os.Bundle
import app.extensions.isFolder
import app.files.dialog.AllFilesView
import moxy.MvpPresenter

class FilesMenuPresenter(
    arguments: Bundle,
    private val analytics: AnalyticsManager
) : MvpPresenter<AllFilesView>() {

    @JvmField val fileName = arguments.getString("argument_name", "")
    @JvmField val filePath = arguments.getString("argument_path", "")
    @JvmField val fileExtension = arguments.getString("argument_extension", "")
    @JvmField val position = arguments.getInt("argument_position", 0)
    @JvmField val tabIndex = arguments.getInt("argument_tab_index", 0)

    override fun onFirstViewAttach() {
        if (fileExtension.isFolder()) {
            viewState.hideSharing()
        }
        viewState.displayConvertButton(tabIndex == 1)
    }


    /** Select mode starts in the list of the menu's tab, at the file's position. */
    fun onSelectClick() {
        // Tab 0, a missing index (which defaults to 0) and any index outside 1 to 5 all get the
        // all-files key.
        val requestKey = when (tabIndex) {
            1 -> "request_key_video_enable_select_mode"
            2 -> "request_key_audio_enable_select_mode"
            3 -> "request_key_images_enable_select_mode"
            4 -> "request_key_enable_select_mode_documents"
            5 -> "request_key_enable_select_mode_downloads"
            else -> "request_key_enable_select_mode_all_files"
        }
        viewState.sendResultSelect(position, requestKey)
        viewState.exit()
    }

    /** The rename dialog gets the name without its extension; the list keeps the extension. */
    fun onRenameClick() {
        // Only tabs 0, 4 and 5 get their own rename key; tabs 1 to 3 and any other index share
        // "request_key_rename".
        val requestKey = when (tabIndex) {
            0 -> "request_key_file_renamed_all_files"
            4 -> "request_key_file_renamed_documents"
            5 -> "request_key_file_renamed_downloads"
            else -> "request_key_rename"
        }
        // Example: name "clip.mp4" with extension "mp4" passes "clip". removeSuffix is case
        // sensitive, so "CLIP.MP4" would pass unchanged.
        viewState.showRenameDialog(position, fileName.removeSuffix(".$fileExtension"), filePath, requestKey)
        viewState.exit()
    }

    fun onDeleteClick() {
        // Same tab split as rename, but any other tab passes an empty key; the path list holds one
        // element.
        val requestKey = when (tabIndex) {
            0 -> "request_key_file_deleted_all_files"
            4 -> "request_key_file_deleted_documents"
            5 -> "request_key_file_deleted_downloads"
            else -> ""
        }
        viewState.showDeleteDialog(requestKey, listOf(filePath))
        viewState.exit()
    }

    fun onConvertClick() {
        // The convert key is fixed for every tab.
        viewState.convert(position, "request_key_video_enable_convert_mode")
        viewState.exit()
    }
}
