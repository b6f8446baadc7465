/*
 * Registers the app's shared singletons with Koin: a preferences DataStore, a FetchConfig built
 * from the installed package, several Android system services, an OkHttp client, Firestore,
 * notification and download helpers, a ContentResolver and a Json instance. Koin creates each
 * single lazily on its first request and then hands out that same instance. Definitions written as
 * get() are resolved by the constructor's parameter type, so every needed type, including Context,
 * must be defined somewhere in the Koin graph.
 */
package app.di

import android.app.AlarmManager
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.net.wifi.WifiManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.downloads.DownloadGateway
import app.downloads.DownloadsManager
import app.files2.FetchConfig
import app.files2.FileListStore
import app.notify.IntentFactory
import app.notify.NotificationHelper
import com.google.firebase.firestore.FirebaseFirestore
import okhttp3.OkHttpClient
import kotlinx.serialization.json.Json
import org.koin.dsl.module

/* ---------- core ---------- */

val coreModule = module {

    // The app's one preferences store: every settings class reads and writes its own keys in it.
    single<DataStore<Preferences>> {
        // DataStore fails at runtime if two instances are active on the same file, so this
        // definition must stay a single.
        PreferenceDataStoreFactory.create { get<Context>().preferencesDataStoreFile("settings") }
    }

    single {
        val context = get<Context>()
        // Reads this app's version code once, when FetchConfig is first requested; longVersionCode
        // needs API 28 or higher.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        FetchConfig("main", packageInfo.longVersionCode, context.packageName)
    }

    single<AlarmManager> {
        get<Context>().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    single<ClipboardManager> {
        get<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    single<WifiManager> {
        // Takes WifiManager from the application context so the singleton never holds an Activity
        // context.
        get<Context>().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    single { OkHttpClient() }
    single<FirebaseFirestore>(definition = FirebaseFirestoreProvider)
    single { IntentFactory() }
    single { NotificationHelper(get(), get()) }
    single { DownloadGateway(get(), get()) }
    single { DownloadsManager(get(), get(), get()) }
    single { FileListStore() }

    single<ContentResolver> {
        get<Context>().contentResolver
    }

    // Decoding skips unknown keys, accepts loosely formatted JSON and replaces nulls or unknown
    // enum values with defaults; encoding writes default values too.
    single<Json> {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
        }
    }
}
