package app.downloads

import android.webkit.URLUtil
import app.downloads.DownloadsManager.DownloadEvent
import app.downloads.DownloadsManager.DownloadStatus
import app.storage.Storage
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import content.Content
import download.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * Runs one download at a time through Fetch: the files of a request, the merge or conversion after
 * it, and its status, which DownloadsManager writes to the row.
 */
class DownloadGateway(val fetch: Fetch, val storage: Storage) {

    var scope = CoroutineScope(Dispatchers.IO)
    var job: Job? = null
    var prepareJob: Job? = null
    var session: FFmpegSession? = null
    var status = DownloadStatus()

    /** Fetch id of the last file of a merge, whose completion starts the merge; -1 without one. */
    var currentId = -1

    /** Fetch id of the other file. */
    var handlerId = -1
    val downloadIds = mutableSetOf<Int>()
    var eventListener: ((DownloadEvent) -> Unit)? = null
    val flow = MutableSharedFlow<DownloadStatus>(extraBufferCapacity = 64)
    private var fetchListener: DownloadListener? = null

    fun updateStatus(value: Status) {
        status.status = value
        // Emitted on the caller's thread, so snapshots reach the row in the order they were taken.
        flow.tryEmit(status.copy())
    }

    /** Enqueues the file of [url]; the last file of a merge is the one whose end starts the merge. */
    fun updateFile(url: String, file: File, isLast: Boolean) {
        val request = Request(url, file.path)
        if (isLast) currentId = request.id else handlerId = request.id
        fetch.enqueue(request)
    }

    fun finish(file: File) {
        Storage.StorageDefaults.scanFile(storage, file.path)
    }

    fun pause(id: Long): Flow<Unit> = flow {
        if (status.downloadId == id) {
            fetch.pause(handlerId)
            fetch.pause(currentId)
        }
        emit(Unit)
    }

    /** Stops the download of row [id] if it is the running one, and deletes its files. */
    fun remove(id: Long): Flow<Unit> = flow {
        if (status.downloadId == id) {
            fetch.delete(handlerId)
            fetch.delete(currentId)
            job?.cancel()
            session?.let { FFmpegKit.cancel(it.sessionId) }
            status = DownloadStatus()
            eventListener?.invoke(DownloadEvent.Paused)
        }
        emit(Unit)
    }

    class Paths(val video: String, val audio: String)

    class DownloadRequest(
        val downloadId: Long,
        val url: String,
        val extension: String,
        val actionAfter: Content.ActionAfter,
        val paths: Paths
    )

    companion object {
        /**
         * The file of a row in the download folder, named after the url and the row, so that a resumed
         * row writes on into the file it began.
         */
        fun createFile(gateway: DownloadGateway, url: String, extension: String): File {
            val name = URLUtil.guessFileName(url, null, null).substringBeforeLast(".")
                .replace(Regex("[^\\w\\- ]"), "_")
            return File(gateway.storage.getDownloadPath(), "${name}_${gateway.status.downloadId}.$extension")
                .apply { parentFile?.mkdirs() }
        }

        fun handleAction(file: File, moveCallback: Pair<File, File>?, gateway: DownloadGateway, action: Content.ActionAfter) {
            gateway.fetchListener?.let { gateway.fetch.removeListener(it) }
            gateway.currentId = -1
            gateway.handlerId = -1
            gateway.fetchListener = DownloadListener(file, moveCallback, gateway, action)
                .also { gateway.fetch.addListener(it) }
        }

        fun finishFile(gateway: DownloadGateway, file: File) = gateway.finish(file)
    }
}
