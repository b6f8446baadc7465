/*
 * Keeps a Preferences DataStore and exposes it unchanged through a public property.
 */
package app.download.path

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesStore(
    val dataStore: DataStore<Preferences>,
) {
}
