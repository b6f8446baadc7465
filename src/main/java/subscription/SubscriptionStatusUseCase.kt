/*
 * Turns the stored invoice id and email into a stream of status strings. Each DataStore change
 * starts a Bluesnap lookup, OrderInfoContinuation may follow it with a Robokassa lookup, and
 * StatusFlow reduces whichever result arrives to one string. Lookup failures are caught and become
 * values, so the stream keeps running after a network error.
 */
package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import net.galvivik.helper.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase

/**
 * robokassaUseCase is internal because OrderInfoContinuation reads it through its owner.
 */
class SubscriptionStatusUseCase(
  private val store: DataStore<Preferences>,
  private val bluesnapUseCase: GetBluesnapOrderInfoUseCase,
  internal val robokassaUseCase: SubscriptionRepository,
) {

  data class StatusParams(
    val invoiceId: String = "",
    val userEmail: String = "",
  )

  /**
   * Status of the stored invoice (falling back to [params] where nothing is stored).
   * Bluesnap is asked first, Robokassa when Bluesnap has no active order; the result
   * is mapped to a status string.
   */
  fun observeStatus(params: StatusParams): Flow<String> =
    StatusFlow(
      store.data.map { prefs ->
        StatusParams(
          prefs[InvoiceStorage.invoiceIdKey] ?: params.invoiceId,
          prefs[InvoiceStorage.emailKey] ?: params.userEmail,
        )
      }.flatMapConcat { p ->
        if (p.invoiceId.isEmpty() && p.userEmail.isEmpty()) {
          // p takes values from params only for keys missing from the store, so an empty stored id
          // stays empty. When both are empty, no request is made and "Service error" is emitted.
          flowOf(GetBluesnapOrderInfoUseCase.Outcome.Failure("Service error"))
        } else {
          // flatMapConcat handles DataStore changes one at a time and waits for each lookup chain
          // to finish before taking the next.
          BluesnapOrderInfoFlow(
            flow { BluesnapOrderFetch(bluesnapUseCase, GetBluesnapOrderInfoUseCase.Params(p.invoiceId, p.userEmail))(this) }
          )
            .catch { cause -> BluesnapErrorHandler().handle(this, cause) }
            .flowOn(Dispatchers.IO)
            .flatMapConcat { res -> OrderInfoContinuation(res, this, p.invoiceId, p.userEmail).run() }
        }
      }
    ).flowOn(Dispatchers.IO)

  /** Maps Bluesnap and Robokassa results to a status string. */
  private class StatusFlow(private val source: Flow<Any?>) : Flow<String> {
    // Wraps the collector so that each upstream value is mapped and emitted before the next one is
    // taken.
    override suspend fun collect(out: FlowCollector<String>) {
      source.collect(
        object : FlowCollector<Any?> {
          override suspend fun emit(value: Any?) {
            // A Robokassa success becomes "true" or "false" from subscriptionIsActive, and a value
            // of any other type becomes "Service error".
            val status = when (value) {
              is GetBluesnapOrderInfoUseCase.Outcome -> when (value) {
                is GetBluesnapOrderInfoUseCase.Outcome.Success -> value.status
                is GetBluesnapOrderInfoUseCase.Outcome.Failure -> value.error
              }
              is GetRobokassaOrderInfoUseCase.OrderInfoResult -> when (value) {
                is GetRobokassaOrderInfoUseCase.OrderInfoResult.Success -> value.subscriptionIsActive.toString()
                is GetRobokassaOrderInfoUseCase.OrderInfoResult.Failure -> value.message
              }
              else -> "Service error"
            }
            out.emit(status)
          }
        },
      )
    }
  }
}
