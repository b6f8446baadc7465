/*
 * Emits one ContentResult.Failure on the given collector, carrying the throwable's localized
 * message, or an empty reason when it has none.
 */
package content.fetch

import content.ContentResult
import kotlinx.coroutines.flow.FlowCollector

object ErrorMapper {

    suspend fun map(
        collector: FlowCollector<ContentResult>,
        cause: Throwable,
    ) {
        collector.emit(
            ContentResult.Failure(
                reason = cause.localizedMessage.orEmpty()
            )
        )
    }
}
