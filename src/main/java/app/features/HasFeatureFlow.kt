/*
 * Maps each stored set of feature strings to whether one feature's value is in it, emitting one
 * Boolean per upstream item.
 */
package app.features

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasFeatureFlow(
    private val upstream: Flow<Set<String>?>,
    private val feature: Feature,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasFeatureCollector(collector, feature))
    }

    class HasFeatureCollector(
        private val downstream: FlowCollector<Boolean>,
        private val feature: Feature,
    ) :
        FlowCollector<Set<String>?> {
        override suspend fun emit(value: Set<String>?) {
            // A key that was never written arrives as null and yields false.
            downstream.emit((value ?: emptySet()).contains(feature.value))
        }
    }
}
