/*
 * Writes the status, progress sizes and remaining time of one download to the database, then emits
 * the same status unchanged so later steps can use it.
 */
package app.downloads

import app.downloads.DownloadsManager.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateStatusFlow(
    private val manager: DownloadsManager,
    private val request: DownloadStatus
) {
    suspend operator fun FlowCollector<DownloadStatus>.invoke() {
        val dao = manager.database.downloadDao()
        dao.updateStatus(
            request.downloadId,
            request.status,
            request.downloadedSize,
            request.totalSize,
            request.remainingTime
        )
        emit(request)
    }
}
