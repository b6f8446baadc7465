/*
 * Builds a cold flow in which CheckIsSuccessFlow emits first and ParseResponseBuilder.build
 * expands each of its values in order through flatMapConcat. ParseErrorFlow handles upstream
 * exceptions, and flowOn moves all of this upstream work to the IO dispatcher.
 */
package app.browser.flow

import content.ContentResult
import content.fetch.CheckIsSuccessFlow
import content.fetch.ParseErrorFlow
import content.fetch.ParseResponseBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapConcat
import net.galvivik.helper.browser.browser.BrowserPresenter

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class SavefromParseCollector(private val presenter: BrowserPresenter) {
    operator fun invoke(url: String): Flow<ContentResult> {
        // Runs as soon as invoke is called, before anything collects the returned flow.
        presenter.jobScheduler.callbackEnabled = false

        val useCase = presenter.savefromParseUseCase

        return flow(CheckIsSuccessFlow(useCase, url)::invoke)
            .flatMapConcat(ParseResponseBuilder(useCase, url)::build)
            .catch(ParseErrorFlow()::invoke)
            .flowOn(Dispatchers.IO)
    }
}
