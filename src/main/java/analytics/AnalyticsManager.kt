package analytics

import android.content.Context

import app.files2.FetchConfig

import java.util.ArrayList
import java.util.LinkedHashMap

class AnalyticsManager(context: Context, config: FetchConfig) {

    val sinks: ArrayList<AnalyticsSink> = arrayListOf(
            FirebaseSink(context),
            GoogleAnalyticsSink(context, config.namespace),
    )

    fun sendPushToken(params: LinkedHashMap<String, Any>) {
        // Sent as given, unlike logEvent, so the token keeps its case.
        sinks.forEach { it.track("push_token", params) }
    }

    fun logEvent(event: String, params: Map<String, Any>) {
        // Keys and stringified values are lowercased. Keys that collide after lowercasing keep the
        // last value.
        sinks.forEach { it.track(event, params.map { it.key.lowercase() to it.value.toString().lowercase() }.toMap()) }
    }

    // The storage permission's outcomes (permission.StoragePermissionRequester), named like the media
    // permission's app_access_media_allow/deny.
    fun isPermissionAlreadyGranted(granted: Boolean) =
        logEvent(if (granted) "app_access_storage_allow" else "app_access_storage_deny", emptyMap())

    fun prepareRequestFailed() = isPermissionAlreadyGranted(false)

    fun allowAllFilesSettingsSuccessfully() = logEvent("app_access_storage_settings_allow", emptyMap())

    fun requestSettingsFailed() = logEvent("app_access_storage_settings_deny", emptyMap())
}
