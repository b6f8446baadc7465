package app.browser.flow

import content.Content
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Commands default to one execution, so they are not replayed to a reattached view.
 */
@OneExecution
interface BrowserView : MvpView {
    /**
     * Only the latest loading state is kept and replayed to a reattached view.
     */
    @AddToEndSingle
    fun setLoadingVisible(isVisible: Boolean)

    @OneExecution
    fun setDownloadButtonEnabled(isEnabled: Boolean)

    @OneExecution
    fun showPageTitle(title: String)

    @OneExecution
    fun showFormats(formats: List<Content>)

    @OneExecution
    fun hideLoading()

    @OneExecution
    fun showError(errorType: String)

    @OneExecution
    fun showLoading()

    @OneExecution
    fun hideContent()

    /** The url bar's back arrow: handled as the system back (page history, then out of the browser). */
    @OneExecution
    fun goBack()
}
