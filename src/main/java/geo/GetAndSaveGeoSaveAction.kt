/*
 * Stores a cleaned geo code: the raw response is cut after the first colon and before the next
 * dot, then trimmed.
 */
package geo

import androidx.datastore.preferences.core.edit

class GetAndSaveGeoSaveAction(private val store: GeoCodeStore) {
    suspend operator fun invoke(geoCode: String): Any? {
        return store.dataStore.edit { prefs ->
            prefs[GeoCodeStore.GEO_CODE_KEY] =
                geoCode.substringAfter(":")
                    .substringBefore(".")
                    .trim()
        }
    }
}
