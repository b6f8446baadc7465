// Stand-in for Fetch2 (not served by a registry): real downloads over HTTP (OkHttp) into files, one at a
// time in queue order, with progress, pause, resume (an HTTP Range request from the bytes on disk), remove
// and delete. Called members only. Listeners are called on the download thread.
package com.tonyodev.fetch2

import android.content.Context
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class Request(val url: String, val file: String) {
    val id: Int = (url + file).hashCode()
    /** Kept for the caller; one download runs at a time in queue order whatever its priority. */
    var priority: Priority = Priority.NORMAL
}

enum class Priority { LOW, NORMAL, HIGH }

/** A callback of Fetch's calls. */
fun interface Func<R> {
    fun call(result: R)
}

enum class Status { QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED, REMOVED, DELETED }

class Download internal constructor(val id: Int, val url: String, val file: String) {
    @Volatile var status: Status = Status.QUEUED
        internal set
    @Volatile var downloaded: Long = 0
        internal set
    @Volatile var total: Long = -1
        internal set
    var error: Error = Error.NONE
        internal set
}

/**
 * Fetch's settings. This stand-in keeps no queue on disk (auto start has nothing to resume), checks no
 * hashes, logs nothing and does not retry; one download runs at a time.
 */
class FetchConfiguration private constructor(val client: OkHttpClient, val progressIntervalMillis: Long) {
    class Builder(context: Context) {
        private var client = OkHttpClient()
        private var progressIntervalMillis = 2000L
        fun enableAutoStart(enabled: Boolean) = this
        fun enableHashCheck(enabled: Boolean) = this
        fun enableLogging(enabled: Boolean) = this
        fun setAutoRetryMaxAttempts(attempts: Int) = this
        fun setDownloadConcurrentLimit(limit: Int) = this
        fun setNamespace(namespace: String) = this
        fun setHttpDownloader(downloader: OkHttpDownloader) = apply { client = downloader.client }
        fun setProgressReportingIntervalMillis(millis: Long) = apply { progressIntervalMillis = millis }
        fun build() = FetchConfiguration(client, progressIntervalMillis)
    }
}

class Fetch private constructor(configuration: FetchConfiguration) {
    private val client = configuration.client
    private val progressIntervalMillis = configuration.progressIntervalMillis
    private val executor = Executors.newSingleThreadExecutor()
    private val downloads = ConcurrentHashMap<Int, Download>()
    private val listeners = mutableListOf<FetchListener>()

    fun addListener(listener: FetchListener): Fetch = apply { synchronized(listeners) { listeners.add(listener) } }

    fun enqueue(request: Request): Fetch = apply {
        val download = Download(request.id, request.url, request.file)
        downloads[request.id] = download
        executor.execute { run(download) }
    }

    /** Enqueues, then answers [func] with the request, or [func2] with the error when this Fetch is closed. */
    fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch = apply {
        if (executor.isShutdown) func2?.call(Error.UNKNOWN) else enqueue(request).also { func?.call(request) }
    }

    /** Stops and forgets every download of this Fetch; the files stay. */
    fun removeAll(): Fetch = apply { downloads.keys.toList().forEach(::remove) }

    /** Stops every download and releases this instance: its listeners get nothing more. */
    fun close() {
        removeAll()
        synchronized(listeners) { listeners.clear() }
        executor.shutdown()
    }

    fun removeListener(listener: FetchListener): Fetch = apply { synchronized(listeners) { listeners.remove(listener) } }

    /** A queued download is paused at once; a running one when its next block is written. */
    fun pause(id: Int): Fetch = apply {
        val download = downloads[id] ?: return@apply
        if (download.status == Status.QUEUED) {
            download.status = Status.PAUSED
            each { onPaused(download) }
        } else if (download.status == Status.DOWNLOADING) {
            download.status = Status.PAUSED
        }
    }

    fun resume(id: Int): Fetch = apply {
        downloads[id]?.takeIf { it.status == Status.PAUSED }?.let {
            it.status = Status.QUEUED
            executor.execute { run(it) }
        }
    }

    /** Stops the download and forgets it; the file stays. */
    fun remove(id: Int): Fetch = apply { downloads.remove(id)?.status = Status.REMOVED }

    /** Stops the download, forgets it and deletes its file. */
    fun delete(id: Int): Fetch = apply {
        downloads.remove(id)?.let {
            it.status = Status.DELETED
            executor.execute { File(it.file).delete() }
        }
    }

    private fun each(block: FetchListener.() -> Unit) = synchronized(listeners) { listeners.toList() }.forEach(block)

    private fun run(download: Download) {
        if (download.status != Status.QUEUED) return
        download.status = Status.DOWNLOADING
        val file = File(download.file).apply { parentFile?.mkdirs() }
        val offset = if (file.exists()) file.length() else 0L
        try {
            val request = okhttp3.Request.Builder().url(download.url)
                .apply { if (offset > 0) header("Range", "bytes=$offset-") }.build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    fail(download, Error.REQUEST_NOT_SUCCESSFUL, null)
                    return
                }
                val append = response.code == 206
                val body = response.body!!
                download.downloaded = if (append) offset else 0L
                download.total = if (body.contentLength() < 0) -1 else download.downloaded + body.contentLength()
                each { onStarted(download, emptyList(), 1) }
                val started = System.currentTimeMillis()
                var reported = 0L
                FileOutputStream(file, append).use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (download.status == Status.DOWNLOADING) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        download.downloaded += read
                        val now = System.currentTimeMillis()
                        if (now - reported >= progressIntervalMillis) {
                            reported = now
                            val speed = download.downloaded * 1000 / (now - started).coerceAtLeast(1)
                            val eta = if (download.total > 0 && speed > 0) (download.total - download.downloaded) * 1000 / speed else -1
                            each { onProgress(download, eta, speed) }
                        }
                    }
                }
            }
            when (download.status) {
                Status.PAUSED -> each { onPaused(download) }
                Status.DOWNLOADING -> {
                    download.status = Status.COMPLETED
                    each { onProgress(download, 0, 0) }
                    each { onCompleted(download) }
                }
                Status.DELETED -> file.delete()
                else -> Unit
            }
        } catch (e: Exception) {
            fail(download, Error.UNKNOWN, e)
        }
    }

    private fun fail(download: Download, error: Error, throwable: Throwable?) {
        download.status = Status.FAILED
        download.error = error
        each { onError(download, error, throwable) }
    }

    companion object Impl {
        fun getInstance(configuration: FetchConfiguration): Fetch = Fetch(configuration)
    }
}
