/*
 * Wraps a Preferences DataStore, exposing it unchanged as its only property.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesStore(val dataStore: DataStore<Preferences>)
