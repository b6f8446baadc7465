/*
 * Fans analytics events out to each sink in its list, built from a context and the config's
 * namespace. logEvent lowercases every parameter key and the text of every value before tracking,
 * while sendPushToken passes its map through unchanged. The storage-permission helpers map
 * outcomes onto fixed event names.
 */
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
        sinks.forEach { it.track("push_token", params) }
    }

    fun logEvent(event: String, params: Map<String, Any>) {
        // Values become strings here, so true arrives as "true". Keys that differ only in case
        // collapse into one, and toMap keeps the last.
        sinks.forEach { it.track(event, params.map { it.key.lowercase() to it.value.toString().lowercase() }.toMap()) }
    }

    // The storage permission outcomes (permission.StoragePermissionRequester)
    fun isPermissionAlreadyGranted(granted: Boolean) =
        logEvent("permission_storage_granted", mapOf("already_granted" to granted))

    fun prepareRequestFailed() = logEvent("permission_storage_denied", emptyMap())

    fun allowAllFilesSettingsSuccessfully() = logEvent("permission_settings_granted", emptyMap())

    fun requestSettingsFailed() = logEvent("permission_settings_denied", emptyMap())
}
