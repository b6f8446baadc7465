/*
 * Wraps a preferences DataStore and exposes it as a public property, with no further behaviour.
 */
package app.settings4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesHolder(val dataStore: DataStore<Preferences>) {


}
