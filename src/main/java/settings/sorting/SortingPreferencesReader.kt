/*
 * Exposes the stored sort order as a Flow of SortType, parsing the name saved under the shared
 * key.
 */
package settings.sorting

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import settings.sorting.SortingPreferences.Companion.SORTING_KEY
import sortdialog.SortType

class SortingPreferencesReader(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Each access builds a new flow that emits again on every preference change, with parsing
     * moved to Dispatchers.IO.
     */
    val sortingTypeFlow: Flow<SortType>
        get() = dataStore.data
            .map(SortingTypeParser::parse)
            .flowOn(Dispatchers.IO)

    private object SortingTypeParser {

        fun parse(preferences: Preferences): SortType {
            // An absent key defaults to DATE_DESC, while a stored name matching no constant makes
            // valueOf throw IllegalArgumentException.
            val currentValue = preferences[SORTING_KEY]
                ?: SortType.DATE_DESC.name
            return SortType.valueOf(currentValue)
        }
    }

}
