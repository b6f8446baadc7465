/*
 * Turns a Robokassa fetch failure into an Order with an empty invoice and subscription plus an
 * error message, so downstream mappers get an order instead of an exception.
 */
package subscription

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.Error
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.Invoice
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.Order
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.Subscription

class RobokassaErrorHandler {
    suspend fun handle(
        collector: FlowCollector<Order>,
        error: Throwable
    ) {
        // HTTP errors use the raw error body, others the exception message; either falls back to
        // "Service error" when null.
        val message = when (error) {
            is HttpException -> error.response()?.errorBody()?.string() ?: "Service error"
            else -> error.message ?: "Service error"
        }
        collector.emit(
            Order(
                invoice = Invoice(),
                subscription = Subscription(),
                error = Error(message = message)
            )
        )
    }
}
