/*
 * Lets through only stored params that have an email but no id yet. For example, an empty id
 * passes and a filled id is dropped. A value of another type fails the cast.
 */
package subscription

import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionInfoFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val subscriptionInfo = value as StoredInvoiceParams
        if (
            subscriptionInfo.email.isNotEmpty() &&
            subscriptionInfo.id.isEmpty()
        )
            downstream.emit(value)
    }
}
