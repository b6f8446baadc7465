/*
 * Reads the status string from preferences and falls back to an empty string when the key is
 * unset.
 */
package subscription

import androidx.datastore.preferences.core.Preferences
import app.subscription.SubscriptionKeys

internal object PreferenceStringReader : Function1<Preferences, String> {
    override fun invoke(preferences: Preferences): String =
        preferences[SubscriptionKeys.statusKey].orEmpty()
}
