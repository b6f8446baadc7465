package subscription

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase

/** Flow body: emits the Robokassa order fetched for the given id and email. */
internal class RobokassaInfoFetchContinuation(
    private val repository: SubscriptionRepository,
    private val params: SubscriptionRepository.Params
) {
    /**
     * Emits exactly one value per collection; any exception from the fetch propagates to the
     * caller's catch.
     */
    suspend operator fun invoke(collector: FlowCollector<GetRobokassaOrderInfoUseCase.Order>) {
        collector.emit(repository.api.fetch(params.id, params.email))
    }
}
