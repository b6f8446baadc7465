/*
 * Maps each Robokassa order from the source flow to an OrderInfoResult, emitting one result per
 * order to the downstream collector. Unlike the order-info mapping, it ignores the invoice status
 * and instead requires the order to carry no error.
 */
package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.Order
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.OrderInfoResult
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.OrderInfoResult.Failure
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.OrderInfoResult.Success

class RobokassaSubscriptionInfoFlow(
    private val source: Flow<Order>
) : Flow<OrderInfoResult> {
    override suspend fun collect(collector: FlowCollector<OrderInfoResult>) {
        source.collect(RobokassaSubscriptionMapper(collector))
    }

    private class RobokassaSubscriptionMapper(
        private val downstream: FlowCollector<OrderInfoResult>
    ) : FlowCollector<Order> {
        override suspend fun emit(value: Order) {
            // A successful order with a null error and a non-null subscription gives Success with
            // the invoice amount and status plus the subscription dates; an order built by the
            // error handler, which sets error, gives Failure.
            val result = if (value.isSuccessful && value.error == null) {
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
