/*
 * Turns the owner's preferences flow into a Boolean flow of the popup flag stored under
 * PayInRuPreferences.payInRuPopupKey.
 */
package brirebex

import androidx.datastore.preferences.core.Preferences
import datastore.mapPreferences
import kotlinx.coroutines.flow.Flow

class PayInRuPrefsAction(
    val owner: SyncRepository
) {

    suspend operator fun invoke(value: Boolean): Flow<Boolean> =
        owner.dataStoreFlow.mapPreferences(PayInRuPreferenceReader)

    // The popup flag defaults to true while nothing is stored
    object PayInRuPreferenceReader : (Preferences) -> Boolean {
        // A stored false is passed through; only an absent key yields true.
        override operator fun invoke(preferences: Preferences): Boolean =
            preferences[PayInRuPreferences.payInRuPopupKey] ?: true
    }
}
