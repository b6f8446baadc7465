/*
 * Declares the commands a presenter sends to the file list screen through Moxy's view state.
 * Methods without their own annotation take the interface-level OneExecution strategy, so they run
 * once and are not replayed. AddToEndSingle methods keep only their latest call and replay it when
 * a view attaches.
 */
package app.files.allfiles

import android.net.Uri
import android.os.Bundle
import app.model.EmptyData
import app.model.ToolbarData
import files.breadcrumbs.BreadCrumbsViewObject
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Default strategy for each method below that has no annotation of its own, such as the one-off
 * open, share and scroll commands.
 */
@OneExecution
interface FilesView : MvpView {

    @AddToEndSingle
    fun updateFiles(breadCrumbs: List<BreadCrumbsViewObject>)

    @AddToEndSingle
    fun setRefreshing(state: Boolean)

    @AddToEndSingle
    fun showEmptyView()

    fun showDirectoryFiles(requestKey: String, files: List<String>)

    fun showFilesInFolder(requestKey: String, files: List<String>)

    @AddToEndSingle
    fun hideSelectionMode()

    @AddToEndSingle
    fun showOptions(data: EmptyData)

    fun showItemDetails(
        name: String,
        path: String,
        date: String,
        fileCount: Int,
        folderCount: Int
    )

    /**
     * Paired with updateSelectedItem: ShowSelectedLayoutSuspend calls this one for more than one
     * item and the other for exactly one.
     */
    @AddToEndSingle
    fun showSelectedItems(
        position: Int,
        items: List<*>,
        selectMode: Boolean
    )

    @AddToEndSingle
    fun updateSelectedItem(
        position: Int,
        item: Any?,
        selectMode: Boolean
    )

    fun scrollToFile(position: Int)

    fun openFileAt(position: Int, fileName: String)

    fun openFileByUri(uri: Uri, title: String)

    fun shareFiles(files: List<String>)

    fun showFileInfo(path: String, fullPath: String)

    @AddToEndSingle
    fun setSelectAllChecked(selectAll: Boolean)

    fun showTitleAndMessage(title: String, message: String)

    @AddToEndSingle
    fun showErrorMessage(toolbarData: ToolbarData)

    /**
     * The listener is kept in the view state and registered again on a view that reattaches.
     */
    @AddToEndSingle
    fun listenForResults(requestKeys: Set<String>, listener: (String, Bundle) -> Unit)
}
