package net.galvivik.helper.browser.settings.download_path

import android.content.Context
import analytics.AnalyticsManager
import app.downloadpath.ChangeDownloadPathView
import app.extensions.formatFileSize
import app.storage.Storage
import com.example.savefromNew.R
import moxy.MvpPresenter
import java.io.File

class ChangeDownloadPathPresenter(
    private val context: Context,
    private val analytics: AnalyticsManager,
    private val settingsStore: Storage
) : MvpPresenter<ChangeDownloadPathView>() {

    /**
     * The first storage root is the phone; with no roots, getPath(false) is used instead.
     */
    private val phoneDirPath = settingsStore.storageRoots.firstOrNull() ?: settingsStore.getPath(false)
    /**
     * The last root is the sdcard, or empty when there are no roots.
     */
    private val sdcardDirPath = settingsStore.storageRoots.lastOrNull().orEmpty()

    override fun onFirstViewAttach() {
        viewState.showFreeSpace(context.getString(R.string.download_path_free_size, File(phoneDirPath).freeSpace.formatFileSize()))
        // With a single root, first and last are the same directory, so the sdcard row shows only
        // with two or more roots.
        if (settingsStore.storageRoots.size > 1 && sdcardDirPath.isNotEmpty()) {
            viewState.showSdcardSize(context.getString(R.string.download_path_free_size, File(sdcardDirPath).freeSpace.formatFileSize()), true)
        } else {
            viewState.showSdcardSize("", false)
        }

        analytics.logEvent("settings_download_path_option", emptyMap())
    }

}
