/*
 * Ignoring both arguments, closes the menu through the presenter's view state, so completion with
 * or without an error ends the same way.
 */
package app.view

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.files.downloads.menu.DownloadsMenuPresenter

class ClickPauseCompletionHandler(private val presenter: DownloadsMenuPresenter) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable?) {
        presenter.viewState.close()
    }
}
