/*
 * Used from a catch operator, so a failed Robokassa fetch still ends the flow with one value.
 */
package subscription

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase
import retrofit2.HttpException

/** Turns a failed Robokassa lookup into an order that carries only the error message. */
internal class RobokassaErrorMapper {
    suspend operator fun invoke(collector: FlowCollector<GetRobokassaOrderInfoUseCase.Order>, cause: Throwable) {
        val message = if (cause is HttpException) {
            // An HTTP error yields the server's error body text, and a missing body gives "Service
            // error".
            cause.response()?.errorBody()?.string() ?: "Service error"
        } else {
            cause.message ?: "Service error"
        }
        // Invoice and Subscription are zeroed, so only the Error part carries meaning.
        collector.emit(
            GetRobokassaOrderInfoUseCase.Order(
                GetRobokassaOrderInfoUseCase.Invoice(0),
                GetRobokassaOrderInfoUseCase.Subscription(0),
                GetRobokassaOrderInfoUseCase.Error(message),
            )
        )
    }
}
