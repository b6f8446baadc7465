package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Keeps only the DataStore reference; there is no other state.
 */
class StatusPreferencesHolder(private val store: DataStore<Preferences>)
