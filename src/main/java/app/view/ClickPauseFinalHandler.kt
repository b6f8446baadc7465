/*
 * Closes the menu through the presenter's view state whether the throwable is null or not; the
 * collector is never used.
 */
package app.view

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.files.downloads.menu.DownloadsMenuPresenter

class ClickPauseFinalHandler(private val presenter: DownloadsMenuPresenter) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable?) {
        presenter.viewState.close()
    }
}
