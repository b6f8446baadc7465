/*
 * Logs an analytics event for a status change, naming it by status and describing it with the
 * stored download's source, size, format and follow-up action.
 */
package app.downloads

import app.downloads.DownloadsManager.DownloadStatus
import app.extensions.getSourceName
import download.Status
import kotlinx.coroutines.flow.FlowCollector

internal class SendEventFlow(
    private val request: DownloadStatus,
    private val manager: DownloadsManager
) {
    suspend operator fun FlowCollector<Unit>.invoke() {
        // Only PREPARING, PAUSED, ERROR and SUCCESS have an event name; any other status skips
        // logging.
        val domain = when (request.status) {
            Status.PREPARING -> "app_download_start"
            Status.PAUSED -> "app_download_paused"
            Status.ERROR -> "app_download_error"
            Status.SUCCESS -> "app_download_finish"
            else -> ""
        }

        if (domain.isNotEmpty()) {
            val item = manager.database.downloadDao().findById(request.downloadId)
            if (item != null) {
                manager.analytics.logEvent(
                    domain, mapOf(
                        "domain" to item.url.getSourceName(),
                        "file_size" to request.totalSize,
                        "file_format" to item.format,
                        "action_after" to item.actionAfter
                    )
                )
            }
        }
        // Emits even when nothing was logged or the download was not found, so the downstream
        // always continues.
        emit(Unit)
    }
}
