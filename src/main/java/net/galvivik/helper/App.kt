/*
 * Boots the app: starts Koin, starts every analytics sink and logs a session event, scans storage,
 * then prepares the overlay controller. It then keeps two flows alive on MainScope. The first
 * turns the stored theme value into the AppCompat night mode and applies it again each time the
 * value changes. The second requests the push token once, guarded by a stored boolean flag. Every
 * get() here resolves from the Koin context, so startKoin has to run before any of them.
 */
package net.galvivik.helper

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import analytics.AnalyticsManager
import analytics.AnalyticsSink
import app.overlay.OverlayController
import app.settings4.DarkThemeReader
import app.settings4.PreferencesHolder
import app.storage.Storage
import com.google.firebase.messaging.FirebaseMessaging
import datastore.dataFlow
import datastore.editPreferences
import datastore.preferenceFlow
import di.KoinDeclaration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin
import push.PushTokenListener

open class App : Application() {

    /**
     * A missing entry counts as true, which lets the first launch through the filter below.
     */
    val pushTokenKey = booleanPreferencesKey("push_token_first")

    override fun onCreate() {
        super.onCreate()

        // Each get() below resolves from the context started here; any get() called before this
        // line would fail.
        startKoin(KoinDeclaration(this))

        val analytics: AnalyticsManager = get()
        analytics.sinks.forEach(AnalyticsSink::start)
        analytics.logEvent("app_session_start", emptyMap())

        val storage: Storage = get()
        storage.scanFiles(storage.getPath(true), "")

        val overlayController: OverlayController = get()
        overlayController.prepare(this)

        val preferencesHolder: PreferencesHolder = get()
        dataFlow(preferencesHolder.dataStore, DarkThemeReader)
            .flowOn(Dispatchers.Default)
            .onEach {
                // Example: a stored 1 forces dark mode, 2 follows the system, and 0 or any other
                // value forces light mode.
                val initTheme = when (it) {
                    1 -> AppCompatDelegate.MODE_NIGHT_YES
                    2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    else -> AppCompatDelegate.MODE_NIGHT_NO
                }
                // flowOn only moves the DataStore read to Default, and launchIn(MainScope()) keeps
                // this call on the main thread.
                AppCompatDelegate.setDefaultNightMode(initTheme)
            }
            .launchIn(MainScope())

        // The push token is requested while the flag is still unset; the flag is cleared before the request
        val dataStore: DataStore<Preferences> = get()
        // After the edit stores false, this flow emits false and the filter drops it, so the
        // request runs once until the key is removed. flowOn further down moves this read, the
        // edit and the token request onto Default.
        preferenceFlow(dataStore) { it[pushTokenKey] ?: true }
            .filter { it }
            .mapLatest {
                editPreferences(dataStore) { prefs ->
                    prefs[pushTokenKey] = false
                }
            }
            .onEach {
                // PushTokenListener gets the Application so it can handle the token when the task
                // completes.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenListener(this))
            }
            .flowOn(Dispatchers.Default)
            .launchIn(MainScope())
    }

    companion object {
        const val defaultCapacity = 0
    }
}
