/*
 * Observes the saved geo code and emits true only when it equals "RU" exactly, while a missing
 * code reads as empty and gives false; the DataStore read and mapping run on the IO dispatcher
 * through flowOn.
 */
package geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class IsGeoRuUseCase(val dataStore: DataStore<Preferences>)  {

    fun observeIsRu(): Flow<Boolean> {
        val executor = dataStore
            .data.map { prefs -> prefs[GeoCodeStore.GEO_CODE_KEY] ?: "" }
            .map { geoCode ->
                geoCode == "RU"
            }.flowOn(Dispatchers.IO)

        return executor
    }
}
