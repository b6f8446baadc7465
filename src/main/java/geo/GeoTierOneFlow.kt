/*
 * Maps each geo code from the upstream flow to whether it is in TIER_ONE_COUNTRIES, using a
 * hand-written Flow whose collector wraps the downstream one; matching is exact and
 * case-sensitive.
 */
package geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeoTierOneFlow(val upstream: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(GeoTierOneMapCollector(collector))

    class GeoTierOneMapCollector(val collector: FlowCollector<Boolean>) : FlowCollector<String> {
        override suspend fun emit(value: String) = collector.emit(GeoTierOneUseCase.TIER_ONE_COUNTRIES.contains(value))
    }
}
