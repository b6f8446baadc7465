/*
 * Wraps a Preferences DataStore, exposing it unchanged as a public property.
 */
package layout

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class LayoutDataStore(val dataStore: DataStore<Preferences>)
