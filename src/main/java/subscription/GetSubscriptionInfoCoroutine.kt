/*
 * Builds a cold flow: on collection, InvoiceIdByEmailFetch runs with the stored email inside the
 * callbackFlow producer. MappedInfoFlow then pairs each emitted id with the same request.
 */
package subscription

import kotlinx.coroutines.flow.callbackFlow

internal class GetSubscriptionInfoCoroutine(
    private val holder: SubscriptionUseCases,
) {
    suspend operator fun invoke(
        subscriptionInfo: StoredInvoiceParams
    ) = MappedInfoFlow(
        callbackFlow { InvoiceIdByEmailFetch(holder.dataSource, subscriptionInfo.email)(this) },
        subscriptionInfo
    )
}
