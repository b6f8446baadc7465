/*
 * Stops the pause and remove subscriptions on the gateway's downloader, records downloadId on the
 * shared status, then emits once.
 */
package app.downloads

import kotlinx.coroutines.flow.FlowCollector

private class PauseAction(private val gateway: DownloadGateway, private val downloadId: Long) {
    suspend operator fun FlowCollector<Unit>.invoke() {
        gateway.downloader.unsubscribe(gateway.pauseKey)
        gateway.downloader.unsubscribe(gateway.removeKey)
        gateway.status.downloadId = downloadId
        emit(Unit)
    }
}
