/*
 * Wraps a preferences DataStore in a single holder object.
 */
package app.features

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class DataStoreHolder(val store: DataStore<Preferences>)
