package geo

import storage.update
import strings.afterDelimiter
import strings.beforeDelimiter
import strings.trimmed

class GetAndSaveGeoSaveAction(private val store: GeoCodeStore) {
    suspend operator fun invoke(geoCode: String): Any? {
        // Readers compare against bare codes such as "RU" exactly, so surrounding text is stripped
        // before storing.
        return store.dataStore.update { prefs ->
            prefs[GeoCodeStore.GEO_CODE_KEY] =
                geoCode.afterDelimiter(":")
                    .beforeDelimiter(".")
                    .trimmed()
                    .toString()
        }
    }
}
