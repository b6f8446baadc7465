/*
 * Exposes whether the saved geo code is a tier-one country, reading it from DataStore and mapping
 * it through GeoTierOneFlow.
 */
package geo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.files2.DefinitionBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GeoTierOneUseCase(val dataStore: DataStore<Preferences>) : DefinitionBase<Unit, Boolean>(0) {

    override val flow: () -> Flow<Boolean> = {
        val geoCodeFlow = dataStore.data.map {
                // A missing code becomes an empty string, which matches no entry and yields false.
                prefs -> prefs[GeoCodeStore.GEO_CODE_KEY] ?: ""
        }
        GeoTierOneFlow(geoCodeFlow)
    }

    companion object {
        val TIER_ONE_COUNTRIES: List<String> =
            listOf("CN", "NL", "DE", "FR")
    }

}
