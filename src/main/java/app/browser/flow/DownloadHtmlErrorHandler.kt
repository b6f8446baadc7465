/*
 * Flow catch handler that prints the stack trace and passes any non-null exception message to the
 * presenter's showError.
 */
package app.browser.flow

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.browser.browser.BrowserPresenter

class DownloadHtmlErrorHandler(private val presenter: BrowserPresenter) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") fc: FlowCollector<*>, e: Throwable) {
        e.printStackTrace()
        e.message?.let(presenter.viewState::showError)
    }
}
