/*
 * Adapts a flow of sort names into SortType values by wrapping the downstream collector. Each name
 * goes through SortType.valueOf and is forwarded in upstream order.
 */
package app.files.subscribe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sortdialog.SortType

internal class SortTypeFlow(
    private val flow: Flow<String>
) : Flow<SortType> {
    
    override suspend fun collect(collector: FlowCollector<SortType>) {
        flow.collect(SortTypeFlowCollector(collector))
    }
    
    private class SortTypeFlowCollector(
        private val delegate: FlowCollector<SortType>
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            delegate.emit(SortType.valueOf(value))
        }
    }
}
