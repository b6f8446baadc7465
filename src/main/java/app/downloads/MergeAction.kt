/*
 * Combines a separate video file and audio file into one mp4 with FFmpeg, copying the streams
 * without re-encoding. On success the callback deletes both sources, records the output size as
 * both downloaded and total size, and marks the download finished; on failure it only sets ERROR.
 */
package app.downloads

import app.downloads.DownloadsManager.DownloadEvent
import command.CommandExecutor
import download.Status
import java.io.File

internal class MergeAction(
    private val sourceFiles: Pair<File, File>,
    private val outputFile: File,
    private val gateway: DownloadGateway
) {
    fun run() {
        val videoPath = sourceFiles.first.path
        val audioPath = sourceFiles.second.path
        val outputPath = outputFile.path
        val outputFile = File(outputPath)

        // The -y option lets FFmpeg overwrite an existing output file instead of stopping at a
        // prompt.
        CommandExecutor.executeCommand(
            command = "-y -i ${quoteArgument(videoPath)} -i ${quoteArgument(audioPath)} -c copy -f mp4 ${quoteArgument(outputPath)}",
            resultCallback = MergeCallback(gateway, outputFile)
        )
    }

    /**
     * Same quoting as in ConvertToMp3Action: the path goes inside single quotes, each unescaped
     * quote is closed and re-added as '"'"', and trailing backslashes stay outside.
     */
    private fun quoteArgument(value: String): String {
        val body = value.trimEnd('\\')
        val quoted = StringBuilder("'")
        body.forEachIndexed { index, c ->
            if (c == '\'' && (index == 0 || body[index - 1] != '\\')) {
                quoted.append("'\"'\"'")
            } else {
                quoted.append(c)
            }
        }
        return quoted.append('\'').append(value.substring(body.length)).toString()
    }

    private inner class MergeCallback(
        private val gateway: DownloadGateway,
        private val file: File,
    ) : CommandExecutor.ResultCallback {
        override fun onFailure() {
            gateway.updateStatus(Status.ERROR)
        }

        override fun onSuccess() {
            sourceFiles.first.deleteRecursively()
            sourceFiles.second.deleteRecursively()
            gateway.status.downloadedSize = file.length()
            gateway.status.totalSize = file.length()
            gateway.eventListener?.invoke(DownloadEvent.Completed(file.path))
            DownloadGateway.finishFile(gateway, file)
            gateway.updateStatus(Status.SUCCESS)
        }
    }
}
