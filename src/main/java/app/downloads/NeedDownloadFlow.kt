/*
 * Decides which download, if any, should start next from a snapshot list, and emits exactly one
 * value per call.
 */
package app.downloads

import download.DownloadItem
import download.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector

// Emits the first pending download only while nothing is running, preparing or converting; otherwise null.
suspend fun FlowCollector<DownloadItem?>.needDownloadFlow(downloads: List<DownloadItem>) {
    val activeDownload =
        downloads.firstOrNull { item ->
            item.status == DownloadStatus.RUNNING || item.status == DownloadStatus.PREPARING
        }
    val nextPending =
        downloads.firstOrNull { item ->
            item.status == DownloadStatus.PENDING
        }
    val processingDownload =
        downloads.firstOrNull { item ->
            item.status == DownloadStatus.CONVERTING
        }

    // Any running, preparing or converting item blocks a start; for example, [PENDING, CONVERTING]
    // emits null, while [PENDING, PENDING] emits the first one.
    if (activeDownload == null &&
        processingDownload == null &&
        nextPending != null
    ) {
        emit(nextPending)
    } else {
        emit(null)
    }
}
