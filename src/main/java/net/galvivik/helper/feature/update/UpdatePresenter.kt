package net.galvivik.helper.feature.update

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.datastore.preferences.protobuf.a_2
import app.downloads.DownloadsManager
import app.downloads.DownloadItem
import app.downloads.DownloadError
import app.downloads.DownloadListener
import app.downloads.DownloadRequest
import app.files2.FetchConfig
import app.extensions.getFileUri
import analytics.AnalyticsManager
import permission.InstallerHelper
import update.UpdateView
import java.io.File
import moxy.MvpPresenter

internal class UpdatePresenter(
    private val context: Context,
    private val downloader: DownloadsManager,
    private val analytics: AnalyticsManager,
    private val installerHelper: InstallerHelper,
    private val fileProviderInfo: FetchConfig,
    bundle: Bundle,
) : MvpPresenter<UpdateView>() {

    private val apkUrl = bundle.getString("extra_url").orEmpty()

    fun startDownload() {
        val apkFile = File(downloadDirectory, "downloadHelper.apk")
        val request = DownloadRequest(apkUrl, apkFile.path).apply {
            connections = 2
            threads = 2
            priority = 1
        }

        downloader.downloads.forEach(downloader::remove)

        downloader.addListener(object : DownloadListener() {
            override fun onProgress(download: DownloadItem, downloaded: Long, total: Long) {
                val progress = download.downloadedBytes() * 100 / download.total
                viewState.showProgress(progress.toInt())
            }

            override fun onError(download: DownloadItem, error: DownloadError, throwable: Throwable?) {
                viewState.showError()
            }

            override fun onCompleted(download: DownloadItem) {
                val installFile = File("$downloadDirectory/downloadHelper.apk")
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.getFileUri(fileProviderInfo.authority, installFile)
                } else {
                    Uri.fromFile(apkFile)
                }
                viewState.showDownloadUri(uri)
            }
        })
        downloader.enqueue(request, a_2()) {
            viewState.showError()
        }
    }

    override fun onDestroy() {
        downloader.release()
    }

    override fun onFirstViewAttach() {
        analytics.logEvent("app_outdated_show", emptyMap())
    }

    private companion object {
        private val downloadDirectory = "${Environment.getExternalStorageDirectory()}/DownloadHelper"
    }
}
