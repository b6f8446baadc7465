/*
 * Runs the source through MappedInfoCollector on every collect, so each emitted id is paired with
 * the StoredInvoiceParams captured at construction.
 */
package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedInfoFlow(
    private val source: Flow<String>,
    private val request: StoredInvoiceParams
) : Flow<InvoiceParams> {
    override suspend fun collect(
        collector: FlowCollector<InvoiceParams>
    ) {
        source.collect(MappedInfoCollector(collector, request))
    }
}
