/*
 * Backs the storage-choice dialog. It takes a phone root and an optional sdcard root from the
 * storage roots and shows each one's free space. On a choice it opens the path picker at that
 * root, closes itself and logs the option.
 */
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
     * Falls back to getPath(false) when the root list is empty.
     */
    private val phoneDirPath = settingsStore.getStorageRoots().firstOrNull() ?: settingsStore.getPath(false)
    /**
     * With a single root, phone and sdcard resolve to the same entry; onFirstViewAttach hides the
     * sdcard row in that case.
     */
    private val sdcardDirPath = settingsStore.getStorageRoots().lastOrNull().orEmpty()

    override fun onFirstViewAttach() {
        viewState.showFreeSpace(context.getString(R.string.download_path_free_size, formatFileSize(File(phoneDirPath).freeSpace)))
        if (settingsStore.getStorageRoots().size > 1 && sdcardDirPath.isNotEmpty()) {
            viewState.showSdcardSize(context.getString(R.string.download_path_free_size, formatFileSize(File(sdcardDirPath).freeSpace)), true)
        } else {
            viewState.showSdcardSize("", false)
        }

        // Logged with an empty map when the dialog opens; the same event name carries
        // storage_option when a choice is made.
        analytics.logEvent("settings_download_path_option", emptyMap())
    }

    fun onPhoneSelected() = onStorageSelected(phoneDirPath, "phone")

    fun onSdcardSelected() = onStorageSelected(sdcardDirPath, "sd")

    // The picker opens at the chosen root; it saves the folder picked there as the download path.
    private fun onStorageSelected(path: String, option: String) {
        viewState.showPathPicker(listOf(path))
        viewState.close()
        analytics.logEvent("settings_download_path_option", mapOf("storage_option" to option))
    }

}
