/*
 * An edit block for DataStore.edit that writes the given string under the status key and replaces
 * any earlier value.
 */
package subscription

import androidx.datastore.preferences.core.MutablePreferences
import app.subscription.SubscriptionKeys

internal class SaveParamsEditor(
    private val params: String
) : Function1<MutablePreferences, Unit> {
    override fun invoke(
        preferences: MutablePreferences
    ) {
        preferences[SubscriptionKeys.statusKey] = params
    }
}
