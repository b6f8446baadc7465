/*
 * Reads the subscription status string stored in preferences, giving an empty string when the key
 * is absent.
 */
package app.subscription

import androidx.datastore.preferences.core.Preferences

internal object PreferenceStatusReader : Function1<Preferences, String> {

    override fun invoke(preferences: Preferences): String {
        return preferences[SubscriptionKeys.statusKey].orEmpty()
    }
}
