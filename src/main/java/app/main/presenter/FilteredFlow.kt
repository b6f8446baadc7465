/*
 * Passes through only non-empty strings, in order. For example, "", "a", "" yields just "a".
 */
package app.main.presenter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val source: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FilteredCollector(collector))
    }

    private class FilteredCollector(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            if (value.isNotEmpty()) {
                downstream.emit(value)
            }
        }
    }
}
