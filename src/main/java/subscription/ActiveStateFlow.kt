/*
 * Wraps a string flow so that each collect runs the source once through ActiveStateCollector and
 * yields booleans.
 */
package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveStateFlow(
    private val source: Flow<String>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(ActiveStateCollector(collector))
    }
}
