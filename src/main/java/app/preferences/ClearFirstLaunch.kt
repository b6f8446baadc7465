package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Marks the app as already launched.
 */
object ClearFirstLaunch : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        // Stores false rather than removing the key, because ReadFirstLaunch treats a missing key
        // as true.
        preferences[FirstLaunchPreferences.firstLaunchKey] = false
    }
}
