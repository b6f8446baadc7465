/*
 * Starts a new download for one request on the shared gateway: it stops whatever the gateway was
 * still running, then resets its scope and status. It then works out the output file or files and
 * emits the path the user will finally get before passing the files to
 * DownloadGateway.handleAction. A merge request gets separate video and audio files plus an mp4
 * output, while other requests get one file, moved to .m4a when it is to be converted.
 */
package app.downloads

import app.downloads.DownloadsManager.DownloadEvent
import app.downloads.DownloadsManager.DownloadStatus
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.SessionState
import content.Content
import download.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class AddDownloadFlow(
    private val gateway: DownloadGateway,
    private val request: DownloadGateway.DownloadRequest
) {
    suspend operator fun FlowCollector<String>.invoke() {
        // 1. Cancel any previous operation
        gateway.prepareJob?.cancel()
        // Joining after the cancel waits until the old preparation has actually stopped, so it
        // cannot write into the status created below.
        gateway.prepareJob?.join()
        gateway.session?.let {
            if (it.state == SessionState.RUNNING) {
                FFmpegKit.cancel(it.sessionId)
            }
        }
        // A cancelled scope cannot launch new coroutines, which is why a fresh IO scope replaces
        // it next.
        gateway.scope.cancel()

        // 2. Initiate download status
        gateway.scope = CoroutineScope(Dispatchers.IO)
        // The status is replaced before PREPARING is reported, so that update carries this
        // request's downloadId.
        gateway.status = DownloadStatus(downloadId = request.downloadId)
        gateway.updateStatus(Status.PREPARING)

        // 3. Determine the output file(s) and their names
        if (request.actionAfter == Content.ActionAfter.MERGE) {
            val videoFile = DownloadGateway.createFile(gateway, request.url, "video")
            val audioFile = DownloadGateway.createFile(gateway, request.url, "audio")
            val outputFile = DownloadGateway.createFile(gateway, request.url, "mp4")
            emit(outputFile.path)
            DownloadGateway.handleAction(
                outputFile,
                Pair(videoFile, audioFile),
                gateway,
                request.actionAfter
            )

            gateway.updateFile(request.paths.video, videoFile, false)
            gateway.updateFile(request.paths.audio, audioFile, true)
            gateway.eventListener?.invoke(DownloadEvent.Failed(outputFile.name))
        } else {
            var outputFile = DownloadGateway.createFile(gateway, request.url, request.extension)
            if (request.actionAfter == Content.ActionAfter.CONVERT) {
                outputFile = File(
                    gateway.storage.getDownloadPath(),
                    outputFile.nameWithoutExtension + ".m4a"
                )
                // The path is announced with the mp3 extension the conversion will produce, e.g.
                // /d/song.m4a becomes /d/song.mp3.
                emit(outputFile.path.replaceAfterLast(".", "mp3"))
            } else {
                emit(outputFile.path)
            }
            DownloadGateway.handleAction(outputFile, null, gateway, request.actionAfter)

            gateway.updateFile(request.paths.video, outputFile, false)
            gateway.eventListener?.invoke(DownloadEvent.Failed(outputFile.name))
        }
    }
}
