/*
 * Maps each Robokassa order from the source flow to an OrderInfoResult for the downstream
 * collector, one result per order. Collecting this flow collects the source through a private
 * mapper, so errors and completion from the source pass straight through.
 */
package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.Order
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.OrderInfoResult
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.OrderInfoResult.Failure
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.OrderInfoResult.Success

class RobokassaOrderInfoFlow(
    private val source: Flow<Order>
) : Flow<OrderInfoResult> {
    override suspend fun collect(collector: FlowCollector<OrderInfoResult>) {
        source.collect(RobokassaOrderMapper(collector))
    }

    private class RobokassaOrderMapper(
        private val downstream: FlowCollector<OrderInfoResult>
    ) : FlowCollector<Order> {
        override suspend fun emit(value: Order) {
            // Success needs a successful order whose invoice status is exactly "open" or "paid"
            // and a non-null subscription; for example status "closed" or a null subscription
            // gives Failure.
            val result = if (value.isSuccessful && (value.invoice.status == "open" || value.invoice.status == "paid")) {
                value.subscription
                    ?.let { subscription ->
                        Success(
                            value.invoice.amount,
                            value.invoice.status,
                            subscription.createdDate,
                            subscription.monthsInPeriod,
                            subscription.startDateInDays
                        )
                    } ?: Failure()
            } else {
                Failure()
            }
            downstream.emit(result)
        }
    }
}
