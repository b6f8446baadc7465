/*
 * Holds the preference store and Wi-Fi manager that the prompt check needs, plus the key and
 * cooldown shared by the reader, writer and flow.
 */
package app.lorlano

import android.net.wifi.WifiManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.time.Duration.Companion.days

class LorlaNoSettings(
    val dataStore: DataStore<Preferences>,
    val wifiManager: WifiManager,
) {
    companion object {
        val lastShowTimeKey: Preferences.Key<Long> = longPreferencesKey("wifi_tooltip_last_show_time")
        /**
         * One day, which is 86,400,000 ms.
         */
        val cooldownMillis: Long = 1.days.inWholeMilliseconds
    }
}
