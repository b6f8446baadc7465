/*
 * Replaces a Failure result with the injected fallback flow; any other result becomes a one-item
 * flow.
 */
package app.browser.flow

import content.ContentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class HandleUrlSourceFlow(private val flow: Flow<ContentResult>) {
    suspend operator fun invoke(state: ContentResult): Flow<ContentResult> {
        return if (state is ContentResult.Failure) flow else flowOf(state)
    }
}
