/*
 * Keeps the latest download list. For every update except a block update, it tells each registered
 * listener on the main thread that a download was added, and also that one started when a specific
 * download is passed.
 */
package app.download

import downloads.Download
import downloads.DownloadListener
import events.Reason
import threading.MainThread

class DownloadNotifier(namespace: String) {

    val listeners = LinkedHashSet<DownloadListener>()
    /**
     * Written from the notifying thread and read elsewhere, so kept volatile.
     */
    @Volatile
    var downloads: List<Download>? = null

    fun notifyDownloadsChanged(downloads: List<Download>, download: Download?, reason: Reason) {
        // Stored before the reason check, so block updates still refresh it.
        this.downloads = downloads
        val pausedDownloads = downloads.filter { it.status == 2 }
        val queuedDownloads = downloads.filter { it.status == 10 }
        val downloadingDownloads = downloads.filter { it.status == 4 }
        val completedDownloads = downloads.filter { it.status == 3 }
        val failedDownloads =  downloads.filter { it.status == 5 }
        val removedDownloads =  downloads.filter { it.status == 6 }
        val canceledDownloads =  downloads.filter { it.status == 7 }
        val deletedDownloads =  downloads.filter { it.status == 9 }
        val addedDownloads =  downloads.filter { it.status == 8 }
        if (reason != Reason.DOWNLOAD_BLOCK_UPDATED) {
            MainThread.handler.post {
                // Iteration holds the set's lock, so changes made under the same lock cannot
                // interleave with a pass.
                synchronized(listeners) {
                    for (listener in listeners) {
                        listener.apply {
                            onAddDownload()
                            if (download != null) {
                                onStartDownload()
                            }
                        }
                    }
                }
            }
        }
    }

}
