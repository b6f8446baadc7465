/*
 * Declares the calls a presenter makes on a media list screen, each tagged with a Moxy view-state
 * strategy that decides what replays when a view attaches again. AddToEndSingle keeps only the
 * latest call of its method, so states like empty visibility or layout type come back once with
 * their newest value. OneExecution calls such as dialogs and toasts run once and are never
 * replayed, so a recreated view does not reopen them.
 */
package app.recycler

import android.os.Bundle
import androidx.annotation.StringRes
import app.convert.SubscribeConvertUseCase
import app.model.ToolbarData
import download.DownloadStatus
import altenor.ResourceProvider
import layout.LayoutType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MediaFilesView : MvpView {

    /**
     * AddToEnd keeps every call queued and replays them all, in order, on a new view.
     */
    @AddToEnd
    fun updateItems(fileItems: List<Any>, downloadItems: List<Any>)

    @AddToEndSingle
    fun updateItem(position: Int, item: Any)

    @AddToEndSingle
    fun updateHeaders(downloadHeader: List<Any>, filesHeader: List<Any>)

    @OneExecution
    fun showFileDetailsDialog(name: String, path: String, extension: String, folderName: Int, duration: Int)

    @OneExecution
    fun showDeleteDialog(requestKey: String, paths: List<String>)

    @OneExecution
    fun showPathsDialog(requestKey: String, paths: List<String>)

    @OneExecution
    fun showMessageResource(resourceId: Int)

    @OneExecution
    fun showFileOptions(resourceProvider: ResourceProvider)

    @OneExecution
    fun showToast(text: String)

    @OneExecution
    fun showStatusDialog(downloadId: Long, status: DownloadStatus)

    @AddToEndSingle
    fun setEmptyVisibility(isEmpty: Boolean)

    @AddToEndSingle
    fun setProgressVisible(visible: Boolean)

    @AddToEndSingle
    fun setButtonsState(sendEnabled: Boolean, tabEnabled: Boolean)

    @AddToEndSingle
    fun setSelectionMode(selectionEnabled: Boolean)

    @AddToEndSingle
    fun updateToolbar(toolbarData: ToolbarData)

    @AddToEndSingle
    fun setLayoutType(layoutType: LayoutType)

    @AddToEndSingle
    fun setTitleResource(@StringRes resourceId: Int)

    @AddToEndSingle
    fun showSortOptions(availableConvertType: SubscribeConvertUseCase.Running)

    @AddToEnd
    fun listenForResults(requestKeys: Set<String>, listener: (String, Bundle) -> Unit)
}
