package app.settings

import androidx.datastore.preferences.core.Preferences

/**
 * Used as the mapping that BackgroundListeningFlowProvider passes to dataStore.get.
 */
object ReadBackgroundListening : (Preferences) -> Boolean {

    // Background listening stays on until it has been turned off explicitly.
    override fun invoke(preferences: Preferences): Boolean {
        return preferences[BackgroundListeningSettings.backgroundListeningKey] ?: true
    }
}
