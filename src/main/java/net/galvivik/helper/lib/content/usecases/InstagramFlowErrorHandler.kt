/*
 * Emits one ContentResult.Failure with the throwable's localized message, or an empty string when
 * it has none.
 */
package net.galvivik.helper.lib.content.usecases

import content.ContentResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ContentResult>.InstagramFlowErrorHandler(t: Throwable) {
    emit(ContentResult.Failure(t.localizedMessage ?: ""))
}
