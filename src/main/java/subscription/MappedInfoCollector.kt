/*
 * Turns each upstream value, cast to String, into InvoiceParams with that invoice id and the
 * request's email. Empty ids still pass here; NonEmptyInfoFlow drops them later in
 * observeSubscriptionInfo.
 */
package subscription

import kotlinx.coroutines.flow.FlowCollector

internal class MappedInfoCollector<T>(
    private val downstream: FlowCollector<InvoiceParams>,
    private val request: StoredInvoiceParams
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        InvoiceParams(
            invoiceId = value as String,
            userEmail = request.email
        )
    )
}
