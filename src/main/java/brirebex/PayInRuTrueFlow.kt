package brirebex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayInRuTrueFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(PayInRuTrueFlowCollector(collector))

    class PayInRuTrueFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Only true passes. A false emission is swallowed, and nothing reaches the collector.
            if (value)
                collector.emit(value)
        }
    }
}
