/*
 * Decides whether to show the prompt: true only when Wi-Fi is off and a day has passed since the
 * last show, and the new show time is saved before true is emitted.
 */
package app.lorlano

import androidx.datastore.preferences.core.edit
import app.lorlano.LorlaNoSettings.Companion.cooldownMillis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class NeedLorlaNoFlow(private val settings: LorlaNoSettings) {
    fun isNeedLorlaNo(lastShowTime: Long): Flow<Boolean> {
        // The comparison is strict: a last show at 1,000 ms needs the current time to be above
        // 86,401,000 ms.
        val woDelayPassed = System.currentTimeMillis() > lastShowTime + cooldownMillis
        // Both conditions are checked when this is called, not when the flow is collected. Each
        // collection of the true flow writes a new timestamp.
        return if (!settings.wifiManager.isWifiEnabled && woDelayPassed)
            flow {
                settings.dataStore.edit(LastShowTimeWriter)
                emit(true)
            }
        else flowOf(false)
    }
}
