/*
 * Waits 35 seconds, then fetches Robokassa order info for the email through the use case's
 * repository and emits the one response; cancellation during the wait skips the request.
 */
package subscription

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase.Order

class RobokassaOrderInfoFetch(
    private val useCase: GetRobokassaOrderInfoUseCase,
    private val email: String
) {
    suspend operator fun invoke(collector: FlowCollector<Order>) {
        delay(timeMillis = 35000L)
        val response = useCase.repository.getRobokassaOrderInfo(email)
        collector.emit(response)
    }
}
