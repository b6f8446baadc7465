/*
 * Converts a downloaded file to MP3 with FFmpeg through CommandExecutor, writing the result into
 * the storage download directory under the source's base name. The callback reports the outcome
 * through the gateway's shared status and event listener.
 */
package app.downloads

import app.downloads.DownloadsManager.DownloadEvent
import command.CommandExecutor
import download.Status
import java.io.File

internal class ConvertToMp3Action(
    private val gateway: DownloadGateway,
    private val file: File
) {
    fun run() {
        val outputFile = File(
            gateway.storage.getDownloadPath(),
            file.nameWithoutExtension + ".mp3"
        )

        // The session is kept on the gateway so that a later AddDownloadFlow can cancel it while
        // it is still running.
        gateway.session = CommandExecutor.executeCommand(
            resultCallback = ConvertCallback(gateway, outputFile),
            command = "-i ${quoteArgument(file.path)} -acodec libmp3lame ${quoteArgument(outputFile.path)}"
        )

    }

    /**
     * Wraps a path in single quotes for the command line, so a'b yields 'a'"'"'b'; each unescaped
     * quote is closed, re-added inside double quotes and reopened, and trailing backslashes are
     * appended after the closing quote.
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

    private inner class ConvertCallback(
        private val gateway: DownloadGateway,
        private val file: File
    ) : CommandExecutor.ResultCallback {
        override fun onFailure() {
            gateway.updateStatus(Status.ERROR)
        }

        /**
         * Sizes are taken from the finished mp3 before SUCCESS is reported, and the source file is
         * deleted only after finishFile has run.
         */
        override fun onSuccess() {
            gateway.status.downloadedSize = file.length()
            gateway.status.totalSize = file.length()
            gateway.eventListener?.invoke(DownloadEvent.Completed(file.path))
            DownloadGateway.finishFile(gateway, file)
            this@ConvertToMp3Action.file.deleteRecursively()
            gateway.updateStatus(Status.SUCCESS)
        }
    }
}
