/*
 * Turns Fetch callbacks for one target file into status changes and events on a shared
 * DownloadGateway. On completion the entry's after-download action picks the path: finish at once,
 * start a merge when the download matching currentId ends, or start an MP3 conversion on the
 * gateway's scope. Progress writes sizes and ETA into the gateway's shared status object and emits
 * a copy of it on the gateway's flow. Errors mark the entry ERROR and delete the Fetch downloads
 * involved.
 */
package app.downloads

import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.DownloadBlock
import content.Content
import download.DownloadStatus
import kotlinx.coroutines.launch
import java.io.File

class DownloadListener(
    private val file: File,
    private val moveCallback: Pair<File, File>?,
    private val gateway: DownloadGateway,
    private val action: Content.ActionAfter
) : AbstractFetchListener() {

    override fun onCompleted(download: Download) {
        when (action) {
            Content.ActionAfter.NONE -> {
                val path = file.path
                gateway.eventListener?.invoke(DownloadsManager.DownloadEvent.Completed(path))
                gateway.updateStatus(DownloadStatus.SUCCESS)
                gateway.finish(file)
            }

            Content.ActionAfter.MERGE -> {
                // In MERGE mode only the download whose id equals currentId, with a non-null
                // moveCallback, launches the merge. Setting currentId to -1 afterwards means a
                // later completion with that id no longer matches.
                if (download.id == gateway.currentId) {
                    moveCallback?.let {
                        gateway.updateStatus(DownloadStatus.CONVERTING)
                        gateway.scope.launch { MergeAction(it, file, gateway).run() }
                        gateway.currentId = -1
                    }
                }
            }

            Content.ActionAfter.CONVERT -> {
                gateway.updateStatus(DownloadStatus.CONVERTING)
                gateway.job = gateway.scope.launch { ConvertToMp3Action(gateway, file).run() }
            }
        }
        // Runs after every branch. Fetch's remove drops only the download record, while delete,
        // used in onError and onStarted, also deletes the file.
        gateway.fetch.remove(download.id)
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        val currentProgress = download.downloaded
        val maxProgress = download.total
        val name = file.name
        // With no bytes received yet there is nothing to report, so no event or emission happens.
        if (currentProgress <= 0) return
        var progress = 100

        // Example: 250 of 1000 bytes gives 25. If the total is unknown (0 or less), progress stays
        // 100 and total and ETA are set to -1.
        if (maxProgress > 0) {
            progress = (currentProgress * 100 / maxProgress).toInt()
            with(gateway.status) {
                downloadedSize = currentProgress
                totalSize = maxProgress
                remainingTime = etaInMilliSeconds
            }
        } else {
            with(gateway.status) {
                remainingTime = -1
                totalSize = -1
                downloadedSize = currentProgress
            }
        }
        gateway.eventListener?.invoke(DownloadsManager.DownloadEvent.Progress(name, progress))
        // A copy is emitted because the status object is mutated again on every callback, and that
        // would otherwise change snapshots already sent.
        gateway.flow.tryEmit(gateway.status.copy())
    }

    override fun onPaused(download: Download) {
        gateway.eventListener?.invoke(DownloadsManager.DownloadEvent.Paused)
        gateway.updateStatus(DownloadStatus.PAUSED)
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // The failure is reported as Paused, which takes the service out of the foreground, and
        // the row becomes ERROR before the failed download is deleted.
        gateway.eventListener?.invoke(DownloadsManager.DownloadEvent.Paused)
        gateway.updateStatus(DownloadStatus.ERROR)

        when (action) {
            Content.ActionAfter.MERGE -> {
                // For a merge, both downloads held in currentId and handlerId are deleted, not
                // just the one that failed.
                gateway.fetch.delete(gateway.currentId)
                gateway.fetch.delete(gateway.handlerId)
            }

            else -> gateway.fetch.delete(download.id)
        }
    }

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        // A started download whose id is in downloadIds is deleted at once. Its id is then taken
        // out, so this happens once per id.
        if (gateway.downloadIds.contains(download.id)) {
            gateway.fetch.delete(download.id)
            gateway.downloadIds.remove(download.id)
        }

        // The start of the currentId download does not switch the status to RUNNING.
        if (download.id != gateway.currentId) {
            gateway.updateStatus(DownloadStatus.RUNNING)
        }
    }
}
