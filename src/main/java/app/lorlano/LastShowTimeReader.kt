/*
 * Function object that reads the stored last-show timestamp from a preferences snapshot.
 */
package app.lorlano

import androidx.datastore.preferences.core.Preferences
import app.lorlano.LorlaNoSettings.Companion.lastShowTimeKey

object LastShowTimeReader : (Preferences) -> Long {
    override fun invoke(preferences: Preferences): Long {
        // A missing key yields 0, so the cooldown always counts as passed on first use.
        return preferences[lastShowTimeKey] ?: 0L
    }
}
