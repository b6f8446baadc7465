/*
 * Holds a DataStore and the single string key under which the chosen sort order is stored by enum
 * name.
 */
package settings.sorting

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SortingPreferences(val dataStore: DataStore<Preferences>) {

    companion object {

        /**
         * The key is shared by the reader and the writer, so both agree on its name and its string
         * format.
         */
        internal val SORTING_KEY = stringPreferencesKey(
            name = "key_sorting_type"
        )
    }
}
