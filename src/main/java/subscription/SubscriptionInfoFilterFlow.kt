/*
 * Applies SubscriptionInfoFilterCollector to the source on each collect, and serves as the first
 * stage of observeSubscriptionInfo.
 */
package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionInfoFilterFlow(
    private val source: Flow<StoredInvoiceParams>
) : Flow<StoredInvoiceParams> {
    override suspend fun collect(
        collector: FlowCollector<StoredInvoiceParams>
    ) {
        source.collect(SubscriptionInfoFilterCollector(collector))
    }
}
