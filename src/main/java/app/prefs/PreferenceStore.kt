/*
 * Wraps a Preferences DataStore and defines the boolean key that DownloadingFlagReader looks up.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class PreferenceStore(val dataStore: DataStore<Preferences>) {

	companion object {
		val downloadingKey = booleanPreferencesKey("yt_downloading")

	}

}
