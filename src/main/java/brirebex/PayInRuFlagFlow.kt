/*
 * Passes on only the true values of an upstream Boolean flow, wrapping the caller's collector
 * afresh on every collect.
 */
package brirebex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayInRuFlagFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(PayInRuFlagCollector(collector))

    class PayInRuFlagCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False values are dropped, not converted.
            if (value)
                collector.emit(value)
        }
    }
}
