/*
 * Calls fetchGeo on the repository and emits its string form once, unparsed; the cleanup happens
 * when the value is saved.
 */
package geo

import kotlinx.coroutines.flow.FlowCollector

class GetAndSaveGeoCollector(private val store: GeoCodeStore) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        val geoCode = store.api.fetchGeo().string()
        collector.emit(geoCode)
    }

}
