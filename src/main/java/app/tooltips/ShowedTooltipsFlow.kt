/*
 * Splits each string from the source flow on commas and emits the resulting set of tooltip names.
 * Repeated names collapse into one.
 */
package app.tooltips

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowedTooltipsFlow(
    private val strFlow: Flow<String>
) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        strFlow.collect {
            collector.emit(it.split(",").toSet())
        }
    }
}
