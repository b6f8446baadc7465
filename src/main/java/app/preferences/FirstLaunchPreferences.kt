package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * First launch state of the app
 *
 * @property dataStore Preferences DataStore
 */
class FirstLaunchPreferences(val dataStore: DataStore<Preferences>) {

    /**
     * Stored values live under this key name; renaming it makes every install read as first launch
     * again.
     */
    companion object {
        /**
         * Key of the first launch flag
         */
        val firstLaunchKey = booleanPreferencesKey("key_is_first_launch")
    }
}
