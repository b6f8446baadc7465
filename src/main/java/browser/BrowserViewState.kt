package browser

import app.browser.flow.BrowserView
import content.Content
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy view state for the browser page: each call is recorded with its view's strategy and passed to the attached views. */
class BrowserViewState : MvpViewState<BrowserView>(), BrowserView {

    private class Command(
        name: String,
        strategy: Class<out StateStrategy>,
        val action: (BrowserView) -> Unit,
    ) : ViewCommand<BrowserView>(name, strategy) {
        override fun apply(view: BrowserView) = action(view)
    }

    private fun send(name: String, strategy: Class<out StateStrategy>, action: (BrowserView) -> Unit) {
        val command = Command(name, strategy, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun setLoadingVisible(isVisible: Boolean) =
        send("setLoadingVisible", AddToEndSingleStrategy::class.java) { it.setLoadingVisible(isVisible) }

    override fun setDownloadButtonEnabled(isEnabled: Boolean) =
        send("setDownloadButtonEnabled", OneExecutionStateStrategy::class.java) { it.setDownloadButtonEnabled(isEnabled) }

    override fun showPageTitle(title: String) =
        send("showPageTitle", OneExecutionStateStrategy::class.java) { it.showPageTitle(title) }

    override fun showFormats(formats: List<Content>) =
        send("showFormats", OneExecutionStateStrategy::class.java) { it.showFormats(formats) }

    override fun hideLoading() = send("hideLoading", OneExecutionStateStrategy::class.java) { it.hideLoading() }

    override fun showError(errorType: String) =
        send("showError", OneExecutionStateStrategy::class.java) { it.showError(errorType) }

    override fun showLoading() = send("showLoading", OneExecutionStateStrategy::class.java) { it.showLoading() }

    override fun hideContent() = send("hideContent", OneExecutionStateStrategy::class.java) { it.hideContent() }

    override fun goBack() = send("goBack", OneExecutionStateStrategy::class.java) { it.goBack() }
}
