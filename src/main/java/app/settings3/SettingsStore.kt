/*
 * Wraps a preferences DataStore and declares a private double-valued preference key named
 * speed_rate.
 */
package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey

class SettingsStore(private val dataStore: DataStore<Preferences>) {
    private companion object {
        val SPEED_RATE = doublePreferencesKey(name = "speed_rate")
    }

}
