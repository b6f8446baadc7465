/*
 * Applies NonEmptyInfoCollector to the source on each collect, so only entries that carry an
 * invoice id reach the save step.
 */
package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyInfoFlow(
    private val source: Flow<InvoiceParams>
) : Flow<InvoiceParams> {
    override suspend fun collect(
        collector: FlowCollector<InvoiceParams>
    ) {
        source.collect(NonEmptyInfoCollector(collector))
    }
}
