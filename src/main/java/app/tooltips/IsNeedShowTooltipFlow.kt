package app.tooltips

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import qb.y_2

internal class IsNeedShowTooltipFlow(
    private val strFlow: y_2<String>
) : Flow<Boolean> {

    private val key = "player"

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        strFlow.collect {
            // An empty stored string splits to {""}, so this emits true until "player" is stored.
            val tooltips = it.split(",").toSet()
            collector.emit(tooltips.contains(key).not())
        }
    }
}
