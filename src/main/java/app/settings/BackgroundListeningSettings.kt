/*
 * Writes the background listening flag into the preferences DataStore under the key that
 * ReadBackgroundListening reads.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.edit
import app.files2.DefinitionBase
import kotlinx.coroutines.flow.Flow

class BackgroundListeningSettings(
    private val dataStore: DataStore<Preferences>,
) : DefinitionBase<Boolean, Unit>(1) {
    companion object {
        /**
         * Shared with ReadBackgroundListening; changing this string leaves stored values unread,
         * and the flag then reads as true.
         */
        val backgroundListeningKey = booleanPreferencesKey("background_listening")
    }

    /**
     * Each call returns a Flow for a single edit that sets the key to the given value.
     */
    override val write: (Boolean) -> Flow<Unit> = { enabled ->
        dataStore.edit {
            it[backgroundListeningKey] = enabled
        }
    }
}
