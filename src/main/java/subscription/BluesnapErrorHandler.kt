/*
 * Emits a single fixed "Service error" failure outcome to the collector, whatever throwable is
 * passed in.
 */
package subscription

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase.Outcome

class BluesnapErrorHandler {
    suspend fun handle(
        collector: FlowCollector<Outcome>,
        error: Throwable
    ) {
        collector.emit(Outcome.Failure("Service error"))
    }
}
