/*
 * Defines the int preference key "is_dark_theme" that the dark-theme reader and writer use, and
 * holds a preferences DataStore.
 */
package app.settings4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

class ThemePreferences(val dataStore: DataStore<Preferences>) {

    companion object {

        val darkThemeKey = intPreferencesKey("is_dark_theme")

    }

}
