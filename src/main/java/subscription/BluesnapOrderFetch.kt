/*
 * Fetches a Bluesnap order through the use case's repository using the invoice ID and email from
 * the params, passing the literal "bluesnap" as the third argument, and emits the single response.
 */
package subscription

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase.Order
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase.Params

class BluesnapOrderFetch(
    private val useCase: GetBluesnapOrderInfoUseCase,
    private val input: Params
) {
    suspend operator fun invoke(collector: FlowCollector<Order>) {
        val response = useCase.repository.getOrderInfo(
            input.invoiceId,
            input.email,
            "bluesnap"
        )
        collector.emit(response)
    }
}
