package app.di

import android.app.AlarmManager
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.net.wifi.WifiManager
import app.downloads.DownloadGateway
import app.downloads.DownloadsManager
import com.google.firebase.firestore.FirebaseFirestore
import app.notify.IntentFactory
import json.JsonParser
import kotlinx.serialization.json.Json
import navigation.BottomNavigationManager
import org.koin.dsl.module

/* ---------- core ---------- */

val coreModule = module {

    single {
        JsonParser()
    }

    single {
        IntentFactory()
    }

    single<AlarmManager> {
        get<Context>().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    single<ClipboardManager> {
        get<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    single<WifiManager> {
        // WifiManager comes from the application context so that an activity context is not held
        // by the Wi-Fi service.
        get<Context>().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    single<ContentResolver> {
        get<Context>().contentResolver
    }

    single<FirebaseFirestore> {
        FirebaseFirestore.getInstance()
    }

    single<Json> {
        // Unknown keys are skipped, and nulls or unknown enum values fall back to defaults.
        // Default values are still written when encoding.
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
        }
    }

    single {
        // All three arguments are resolved by their declared types.
        DownloadsManager(get(), get(), get())
    }

    single {
        DownloadGateway(get(), get())
    }

    single {
        BottomNavigationManager()
    }
}
