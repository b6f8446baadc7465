package geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.screen.flowOnContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import storage.observe

class IsGeoRuUseCase(val dataStore: DataStore<Preferences>)  {

    fun observeIsRu(): Flow<Boolean> {
        // A missing key maps to "", so this emits false until a code is saved. The comparison is
        // case-sensitive.
        val executor = dataStore
            .observe { prefs -> prefs[GeoCodeStore.GEO_CODE_KEY] ?: "" }
            .map { geoCode ->
                geoCode == "RU"
            }.flowOnContext(Dispatchers.IO)

        return executor
    }
}
