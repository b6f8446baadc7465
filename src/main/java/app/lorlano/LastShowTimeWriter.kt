/*
 * Function object that stamps the current wall-clock time into mutable preferences under the
 * shared last-show key.
 */
package app.lorlano

import androidx.datastore.preferences.core.MutablePreferences
import app.lorlano.LorlaNoSettings.Companion.lastShowTimeKey

object LastShowTimeWriter : (MutablePreferences) -> Unit{
    override fun invoke(preferences: MutablePreferences) {
        // Runs inside DataStore edit, so the new time is committed with that edit.
        preferences[lastShowTimeKey] = System.currentTimeMillis()
    }
}
