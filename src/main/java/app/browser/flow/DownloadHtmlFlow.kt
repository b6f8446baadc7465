/*
 * Shows loading, hands the HTML to the presenter's job scheduler, and registers a page-load
 * callback that hides loading again.
 */
package app.browser.flow

import net.galvivik.helper.browser.browser.BrowserPresenter

class DownloadHtmlFlow(private val presenter: BrowserPresenter) {
    suspend operator fun invoke(html: String) {
        presenter.viewState.showLoading()
        presenter.jobScheduler.responseHtml = html
        presenter.jobScheduler.pageLoadCallback = { presenter.viewState.hideLoading() }
    }
}
