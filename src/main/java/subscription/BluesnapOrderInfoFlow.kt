/*
 * Converts each order from the source flow into an outcome: collecting this flow collects the
 * source through a mapper that emits one outcome per order downstream.
 */
package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase.Order
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase.Outcome

class BluesnapOrderInfoFlow(
    private val source: Flow<Order>
) : Flow<Outcome> {
    override suspend fun collect(collector: FlowCollector<Outcome>) {
        source.collect(BluesnapOrderMapper(collector))
    }

    private class BluesnapOrderMapper(
        private val downstream: FlowCollector<Outcome>
    ) : FlowCollector<Order> {
        override suspend fun emit(value: Order) {
            // A true status gives Success with the subscription status; otherwise the order's
            // error becomes the Failure.
            val outcome = if (value.status) {
                Outcome.Success(value.result.subscription.status)
            } else {
                Outcome.Failure(value.error)
            }
            downstream.emit(outcome)
        }
    }
}
