/*
 * Emits one Failure carrying "parsing_error" to the collector; the cause passed in is not
 * examined.
 */
package content.fetch

import content.ContentResult
import kotlinx.coroutines.flow.FlowCollector

class ParseErrorFlow {
    suspend operator fun invoke(collector: FlowCollector<ContentResult>, cause: Throwable) {
        collector.emit(ContentResult.Failure("parsing_error"))
    }
}
