/*
 * Maps each comma-separated tooltip string to true while "player" is not among its items, and to
 * false once it is.
 */
package app.tooltips

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsNeedShowTooltipFlow(
    private val strFlow: Flow<String>
) : Flow<Boolean> {

    private val key = "player"

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        strFlow.collect {
            val tooltips = it.split(",").toSet()
            collector.emit(tooltips.contains(key).not())
        }
    }
}
