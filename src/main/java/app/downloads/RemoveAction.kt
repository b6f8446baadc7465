/*
 * Re-subscribes the gateway's pause and remove handlers and reports Paused, but only when the
 * shared status belongs to downloadId; it emits once either way.
 */
package app.downloads

import app.downloads.DownloadsManager.DownloadEvent
import kotlinx.coroutines.flow.FlowCollector

private class RemoveAction(private val gateway: DownloadGateway, private val downloadId: Long) {
    suspend operator fun FlowCollector<Unit>.invoke() {
        if (gateway.status.downloadId == downloadId) {
            gateway.downloader.subscribe(gateway.pauseKey, gateway::pause)
            gateway.downloader.subscribe(gateway.removeKey, gateway::remove)
            gateway.listener?.invoke(DownloadEvent.Paused)
        }
        emit(Unit)
    }
}
