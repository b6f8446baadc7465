/*
 * Takes a non-null throwable, ignores it and the collector, and closes the menu through the
 * presenter's view state.
 */
package app.view

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.files.downloads.menu.DownloadsMenuPresenter

class ClickPauseErrorHandler(private val presenter: DownloadsMenuPresenter) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        presenter.viewState.close()
    }
}
