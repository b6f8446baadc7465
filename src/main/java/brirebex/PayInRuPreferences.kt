/*
 * Holds a preferences DataStore and, in its companion, the Boolean key "key_pay_in_ru_popup" that
 * PayInRuPrefsAction reads.
 */
package brirebex

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class PayInRuPreferences(val dataStore: DataStore<Preferences>) {
    companion object {
        val payInRuPopupKey = booleanPreferencesKey("key_pay_in_ru_popup")
    }
}
