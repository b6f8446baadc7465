/*
 * Uses the same wrapping as SortTypeFlow. Each upstream sort name is converted with
 * SortType.valueOf and passed to the downstream collector, keeping emission order.
 */
package app.files.subscribe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sortdialog.SortType

internal class SubscribeSortTypeFlow(
    private val flow: Flow<String>
) : Flow<SortType> {
    
    override suspend fun collect(collector: FlowCollector<SortType>) {
        flow.collect(SubscribeSortTypeFlowCollector(collector))
    }
    
    private class SubscribeSortTypeFlowCollector(
        private val collector: FlowCollector<SortType>
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            collector.emit(SortType.valueOf(value))
        }
    }
}
