/*
 * Converts each path in the input_paths array to an MP3 file placed beside the source, as a
 * WorkManager coroutine job. For each file it publishes progress, picks an output name that does
 * not exist yet, and hands the input and output paths to CommandExecutor. When CommandExecutor
 * reports success, the output is passed to Storage's scanFile.
 */
package net.galvivik.helper.lib.convert

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.storage.Storage
import command.CommandExecutor
import java.io.File

internal class ConvertWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val storage: Storage,
) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing key gives an empty array, so the loop is skipped and the job succeeds.
        val inputPaths = inputData.getStringArray("input_paths") ?: arrayOf()
        val total = inputPaths.size
        inputPaths.forEachIndexed { index, path ->
            if (isStopped) {
                // Checked before each file, so files converted before the stop stay on disk even
                // though the job reports failure.
                return Result.failure()
            }

            val name = path.substringAfterLast("/")
            setProgress(
                Data.Builder()
                    .putInt("progress_total", total)
                    .putInt("progress_converted", index + 1)
                    .putString("progress_name", name)
                    .build()
            )

            // First "<name>.mp3", "<name>(2).mp3", ... that does not exist yet
            var outputFullPath: String? = null
            for (i in 1 .. Int.MAX_VALUE) {
                val outputFormat = ".mp3"
                // For "/a/clip.mp4" this tries "/a/clip.mp3", then "/a/clip(2).mp3", and so on; a
                // path with no dot keeps its whole text as the prefix.
                val outputPrefix = path.substringBeforeLast(".")
                val outputSuffix = if (i > 1) "($i)" else ""
                val outputName = outputPrefix + outputSuffix + outputFormat
                if (!File(outputName).exists()) {
                    outputFullPath = outputName
                    break
                }
            }
            val cb = object : CommandExecutor.ResultCallback {
                override fun onSuccess() {
                    Storage.StorageDefaults.scanFile(storage, outputFullPath.toString())
                }

                override fun onFailure() {
                    // not implemented
                }
            }
            CommandExecutor.executeCommand(arrayOf("-i", path, "-acodec", "libmp3lame", outputFullPath.toString()), cb)
        }
        // Returned once every path has been passed to CommandExecutor.
        return Result.success()
    }
}
