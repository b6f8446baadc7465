/*
 * Holds the preferences DataStore and the single string key under which shown tooltip names are
 * kept, comma-joined, for all readers.
 */
package app.tooltips

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class TooltipPreferences(val dataStore: DataStore<Preferences>) {
    companion object {
        val showedTooltipsKey = stringPreferencesKey("key_tooltips_have_been_showed")
    }
}
