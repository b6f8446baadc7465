/*
 * Filters an upstream flow of string sets, passing a set on only when it contains
 * "feature_subscription".
 */
package brirebex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureSetFlow(
    private val upstream: Flow<Set<String>>
) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) = upstream.collect(FeatureSetFlowCollector(collector))

    class FeatureSetFlowCollector(private val collector: FlowCollector<Set<String>>) : FlowCollector<Set<String>> {
        override suspend fun emit(value: Set<String>) {
            // Sets lacking that entry, empty ones included, are dropped, so downstream may receive
            // nothing.
            if (value.contains("feature_subscription"))
                collector.emit(value)
        }
    }
}
