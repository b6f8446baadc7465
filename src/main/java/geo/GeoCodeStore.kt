package geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import repository.BluesnapOrderRepository

class GeoCodeStore(
    val api: BluesnapOrderRepository,
    val dataStore: DataStore<Preferences>,
) {
    companion object {
        /**
         * This key holds the bare geo code that IsGeoRuUseCase and GeoTierOneUseCase read.
         */
        val GEO_CODE_KEY = stringPreferencesKey("key_geo_code")
    }
}
