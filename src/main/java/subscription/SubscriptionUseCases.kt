package subscription

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Groups the three data sources that the subscription steps share.
 */
class SubscriptionUseCases(
    val requestSource: InvoiceStore,
    val dataSource: FirestoreDataSource,
    val infoStore: InvoiceStorage
) {
    /** A stored e-mail without an invoice id: looks the id up in Firestore and saves it. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeSubscriptionInfo(): Flow<Unit> =
        NonEmptyInfoFlow(
            SubscriptionInfoFilterFlow(requestSource.observeParams())
                .flatMapConcat { GetSubscriptionInfoCoroutine(this)(it) }
        ).flatMapConcat { ActiveStateCoroutine(this)(it) }
}
