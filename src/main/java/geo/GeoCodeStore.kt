/*
 * Fetches a geo code through the repository and stores it in DataStore. getAndSaveGeo builds a
 * cold flow: the collector emits the fetched string, onEach saves it before it goes downstream,
 * and catch swallows fetch or save errors, so collectors see a plain completion.
 */
package geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import bluesnap.BluesnapOrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class GeoCodeStore(
    val api: BluesnapOrderRepository,
    val dataStore: DataStore<Preferences>,
) {
    /** Fetches the geo code and saves it; a failed lookup saves nothing. */
    fun getAndSaveGeo(): Flow<String> =
        flow { GetAndSaveGeoCollector(this@GeoCodeStore)(this) }
            .onEach { GetAndSaveGeoSaveAction(this)(it) }
            .catch { GetAndSaveGeoErrorHandler()(this, it) }

    companion object {
        /**
         * Read by GeoTierOneUseCase and IsGeoRuUseCase, and written by GetAndSaveGeoSaveAction.
         */
        val GEO_CODE_KEY = stringPreferencesKey("key_geo_code")
    }
}
