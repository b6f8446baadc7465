/*
 * Returns the presenter's link channel as a read-only shared flow, so collectors cannot emit into
 * it.
 */
package app.browser.flow

import kotlinx.coroutines.flow.asSharedFlow
import net.galvivik.helper.browser.browser.BrowserPresenter

class SavefromFlowFactory(private val presenter: BrowserPresenter) {
    operator fun invoke(url: String) = presenter.linkChannel.asSharedFlow()
}
