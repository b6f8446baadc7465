/*
 * Adapts a flow of stored integers into a flow of LayoutType by wrapping the downstream collector.
 * Each upstream Int becomes LayoutType(value) and is forwarded in the same order.
 */
package app.files.subscribe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import layout.LayoutType

internal class LayoutTypeFlow(
    private val flow: Flow<Int>
) : Flow<LayoutType> {
    
    override suspend fun collect(collector: FlowCollector<LayoutType>) {
        flow.collect(LayoutTypeFlowCollector(collector))
    }
    
    private class LayoutTypeFlowCollector(
        private val delegate: FlowCollector<LayoutType>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            val layoutType = LayoutType(value)
            delegate.emit(layoutType)
        }
    }
}
