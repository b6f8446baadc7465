package app.preferences

import androidx.datastore.preferences.core.Preferences

/**
 * Reads the first launch flag, `true` when it was never stored.
 */
object ReadFirstLaunch : (Preferences) -> Boolean {
    /**
     * A missing key means the flag was never written, so this counts as first launch.
     */
    override fun invoke(preferences: Preferences): Boolean =
        preferences[FirstLaunchPreferences.firstLaunchKey] ?: true
}
