/*
 * Turns a stream of remote config snapshots into feature sets; each collection collects the
 * upstream through a filtering collector and emits one set per snapshot.
 */
package app.features

import config.RemoteConfigStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureSetFlow(private val upstream: Flow<RemoteConfigStore>) : Flow<Set<Feature>> {
    override suspend fun collect(collector: FlowCollector<Set<Feature>>) {
        upstream.collect(FeatureFilterCollector(collector))
    }

    // Emits the features that the remote config has switched on.
    class FeatureFilterCollector(val downstream: FlowCollector<Set<Feature>>) :
        FlowCollector<RemoteConfigStore> {
        override suspend fun emit(value: RemoteConfigStore) {
            // Every enum value is checked as a key, so if only feature_test is true the result is
            // {TEST}.
            downstream.emit(Feature.values().filter {
                value.getBoolean(it.value)
            }.toSet())
        }
    }
}
