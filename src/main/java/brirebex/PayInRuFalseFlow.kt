/*
 * Passes on only the false values of an upstream Boolean flow.
 */
package brirebex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayInRuFalseFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(PayInRuFalseFlowCollector(collector))

    class PayInRuFalseFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // True values are swallowed rather than mapped, so an all-true upstream completes
            // without emitting.
            if (!value)
                collector.emit(value)
        }
    }
}
