/*
 * After a Bluesnap lookup, decides whether to pass that outcome on as it is or to query Robokassa
 * through the owner's repository, turning a Robokassa failure into an order value instead of an
 * exception.
 */
package subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase

/** Asks Robokassa unless Bluesnap reported an active ("A") order. */
internal class OrderInfoContinuation(
  private val result: GetBluesnapOrderInfoUseCase.Outcome,
  private val owner: SubscriptionStatusUseCase,
  private val invoiceId: String,
  private val email: String,
) {
  fun run(): Flow<Any?> {
    // Only a Success with status "A" skips Robokassa, so Success("C") or any Failure leads to the
    // Robokassa query.
    val needsRobokassa = (result is GetBluesnapOrderInfoUseCase.Outcome.Success && result.status != "A") ||
      result is GetBluesnapOrderInfoUseCase.Outcome.Failure
    return if (needsRobokassa) {
      val params = SubscriptionRepository.Params(invoiceId, email)
      RobokassaSubscriptionInfoFlow(
        flow<GetRobokassaOrderInfoUseCase.Order> { RobokassaInfoFetchContinuation(owner.robokassaUseCase, params)(this) }
          .catch { cause -> RobokassaErrorMapper()(this, cause) }
      ).flowOn(Dispatchers.IO)
    } else {
      // The Bluesnap outcome itself is emitted, and StatusFlow maps it to a string.
      flowOf(result)
    }
  }
}
