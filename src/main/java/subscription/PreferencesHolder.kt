/*
 * Wraps a preferences DataStore held in a private constructor property.
 */
package subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal class PreferencesHolder(
    private val dataStore: DataStore<Preferences>
)
