/*
 * A function object that maps each DataStore snapshot to its status string, for use with Flow.map.
 */
package subscription

import androidx.datastore.preferences.core.Preferences
import app.subscription.SubscriptionKeys

/** Reads the preference at [SubscriptionKeys.statusKey]; default "". */
object StatusPreferenceReader : (Preferences) -> String {
    override fun invoke(prefs: Preferences): String = prefs[SubscriptionKeys.statusKey].orEmpty()
}
