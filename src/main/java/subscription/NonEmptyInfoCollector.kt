/*
 * Passes on only InvoiceParams whose invoiceId is non-empty and drops the others silently. A value
 * of any other type fails the cast.
 */
package subscription

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyInfoCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as InvoiceParams).let {
            if (it.invoiceId.isNotEmpty())
                downstream.emit(value)
        }
    }
}
