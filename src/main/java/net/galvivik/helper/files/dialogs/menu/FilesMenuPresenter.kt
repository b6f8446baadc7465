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

    private val fileName = arguments.getString("argument_name", "")
    private val filePath = arguments.getString("argument_path", "")
    private val fileExtension = arguments.getString("argument_extension", "")
    private val position = arguments.getInt("argument_position", 0)
    private val tabIndex = arguments.getInt("argument_tab_index", 0)

    override fun onFirstViewAttach() {
        // Sharing is hidden whenever isFolder judges the extension to be a folder.
        if (isFolder(fileExtension)) {
            viewState.hideSharing()
        }
        // The convert button shows only on tab index 1; a missing index defaults to 0 and hides
        // it.
        viewState.displayConvertButton(tabIndex == 1)
    }

}
