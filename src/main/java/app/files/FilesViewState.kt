package app.files

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.model.ToolbarData
import dalnenia.Outcome
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy view state for the files host: each call is recorded with its view's strategy and passed to the attached views. */
class FilesViewState : MvpViewState<FilesView>(), FilesView {

    private class Command(name: String, strategy: Class<out StateStrategy>, val action: (FilesView) -> Unit) :
        ViewCommand<FilesView>(name, strategy) {
        override fun apply(view: FilesView) = action(view)
    }

    private fun send(name: String, strategy: Class<out StateStrategy>, action: (FilesView) -> Unit) {
        val command = Command(name, strategy, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    private val single = AddToEndSingleStrategy::class.java
    private val once = OneExecutionStateStrategy::class.java

    override fun closeSearch() = send("closeSearch", single) { it.closeSearch() }

    override fun showToolbar(toolbarData: ToolbarData, currentTab: Int) =
        send("showToolbar", single) { it.showToolbar(toolbarData, currentTab) }

    override fun setSortIcon(drawable: Drawable?) = send("setSortIcon", single) { it.setSortIcon(drawable) }

    override fun showMediaStates(videoState: Outcome, audioState: Outcome, imageState: Outcome) =
        send("showMediaStates", single) { it.showMediaStates(videoState, audioState, imageState) }

    override fun popBackStack2() = send("popBackStack2", once) { it.popBackStack2() }

    override fun setupToolbar(currentTab: Int) = send("setupToolbar", once) { it.setupToolbar(currentTab) }

    override fun selectTab(tabIndex: Int) = send("selectTab", once) { it.selectTab(tabIndex) }

    override fun listenForResults(keys: Set<String>, callback: (String, Bundle) -> Unit) =
        send("listenForResults", single) { it.listenForResults(keys, callback) }

    override fun setDisplayTypeIcon(drawable: Drawable?) =
        send("setDisplayTypeIcon", single) { it.setDisplayTypeIcon(drawable) }

    override fun openSearch(requestKey: String) = send("openSearch", once) { it.openSearch(requestKey) }

    override fun showOptionsDialog() = send("showOptionsDialog", once) { it.showOptionsDialog() }

    override fun setBannerVisible(visible: Boolean) = send("setBannerVisible", single) { it.setBannerVisible(visible) }

    override fun setFragmentResult(requestKey: String, bundle: Bundle) =
        send("setFragmentResult", once) { it.setFragmentResult(requestKey, bundle) }
}
