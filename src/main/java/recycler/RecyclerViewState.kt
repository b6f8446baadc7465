package recycler

import altenor.ResourceProvider
import android.os.Bundle
import app.convert.SubscribeConvertUseCase
import app.model.ToolbarData
import app.recycler.MediaFilesView
import download.DownloadStatus
import layout.LayoutType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy view state of the media tabs: each call is recorded with MediaFilesView's strategy and passed to the attached views. */
class RecyclerViewState : MvpViewState<MediaFilesView>(), MediaFilesView {

    private class Command(name: String, strategy: Class<out StateStrategy>, val action: (MediaFilesView) -> Unit) :
        ViewCommand<MediaFilesView>(name, strategy) {
        override fun apply(view: MediaFilesView) = action(view)
    }

    private fun send(name: String, strategy: Class<out StateStrategy>, action: (MediaFilesView) -> Unit) {
        val command = Command(name, strategy, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    private val all = AddToEndStrategy::class.java
    private val single = AddToEndSingleStrategy::class.java
    private val once = OneExecutionStateStrategy::class.java

    override fun updateItems(fileItems: List<Any>, downloadItems: List<Any>) =
        send("updateItems", all) { it.updateItems(fileItems, downloadItems) }

    override fun updateItem(position: Int, item: Any) = send("updateItem", single) { it.updateItem(position, item) }

    override fun updateHeaders(downloadHeader: List<Any>, filesHeader: List<Any>) =
        send("updateHeaders", single) { it.updateHeaders(downloadHeader, filesHeader) }

    override fun showFileDetailsDialog(name: String, path: String, extension: String, folderName: Int, duration: Int) =
        send("showFileDetailsDialog", once) { it.showFileDetailsDialog(name, path, extension, folderName, duration) }

    override fun showDeleteDialog(requestKey: String, paths: List<String>) =
        send("showDeleteDialog", once) { it.showDeleteDialog(requestKey, paths) }

    override fun showPathsDialog(requestKey: String, paths: List<String>) =
        send("showPathsDialog", once) { it.showPathsDialog(requestKey, paths) }

    override fun showMessageResource(resourceId: Int) = send("showMessageResource", once) { it.showMessageResource(resourceId) }

    override fun showFileOptions(resourceProvider: ResourceProvider) =
        send("showFileOptions", once) { it.showFileOptions(resourceProvider) }

    override fun showToast(text: String) = send("showToast", once) { it.showToast(text) }

    override fun showStatusDialog(downloadId: Long, status: DownloadStatus) =
        send("showStatusDialog", once) { it.showStatusDialog(downloadId, status) }

    override fun setEmptyVisibility(isEmpty: Boolean) = send("setEmptyVisibility", single) { it.setEmptyVisibility(isEmpty) }

    override fun setProgressVisible(visible: Boolean) = send("setProgressVisible", single) { it.setProgressVisible(visible) }

    override fun setButtonsState(sendEnabled: Boolean, tabEnabled: Boolean) =
        send("setButtonsState", single) { it.setButtonsState(sendEnabled, tabEnabled) }

    override fun setSelectionMode(selectionEnabled: Boolean) =
        send("setSelectionMode", single) { it.setSelectionMode(selectionEnabled) }

    override fun updateToolbar(toolbarData: ToolbarData) = send("updateToolbar", single) { it.updateToolbar(toolbarData) }

    override fun setLayoutType(layoutType: LayoutType) = send("setLayoutType", single) { it.setLayoutType(layoutType) }

    override fun setTitleResource(resourceId: Int) = send("setTitleResource", single) { it.setTitleResource(resourceId) }

    override fun showSortOptions(availableConvertType: SubscribeConvertUseCase.Running) =
        send("showSortOptions", single) { it.showSortOptions(availableConvertType) }

    override fun listenForResults(requestKeys: Set<String>, listener: (String, Bundle) -> Unit) =
        send("listenForResults", all) { it.listenForResults(requestKeys, listener) }
}
