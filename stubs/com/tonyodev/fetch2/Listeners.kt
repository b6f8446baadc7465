// Stand-in for Fetch2 (not served by a registry): the listener types, called members only.
package com.tonyodev.fetch2

import com.tonyodev.fetch2core.DownloadBlock

interface FetchListener {
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onPaused(download: Download)
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
}

abstract class AbstractFetchListener : FetchListener {
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) = Unit
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) = Unit
    override fun onPaused(download: Download) = Unit
    override fun onCompleted(download: Download) = Unit
    override fun onError(download: Download, error: Error, throwable: Throwable?) = Unit
}

enum class Error { NONE, REQUEST_NOT_SUCCESSFUL, UNKNOWN }
