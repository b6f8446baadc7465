/*
 * Drives the settings screen. On first attach it shows the stored download path with an icon,
 * registers the listener that updates the path when the path dialog returns, and logs the screen
 * opening. The click handlers after that only forward to view commands.
 */
package net.galvivik.helper.browser.settings

import analytics.AnalyticsManager
import app.download.path.SettingsView
import app.fragment.fragmentResultListeners
import app.storage.Storage
import com.example.savefromNew.R
import moxy.MvpPresenter

class SettingsPresenter(
    private val analytics: AnalyticsManager,
    val settingsStore: Storage
) : MvpPresenter<SettingsView>() {

    override fun onFirstViewAttach() {
        val downloadPath = settingsStore.getDownloadPath()
        // A path that starts with getPath(false) gets the phone icon and any other path gets the
        // sdcard icon; DownloadPathResultListener applies the same rule.
        viewState.setDownloadPath(
            iconId = if (downloadPath.startsWith(settingsStore.getPath(false))) R.drawable.ic_download_path_phone else R.drawable.ic_download_path_sdcard,
            path = downloadPath
        )

        fragmentResultListeners {
            addResultListener("request_key_download_path_changed", DownloadPathResultListener(this@SettingsPresenter))
            listenerRegistrar = viewState::listenForResults
        }

        analytics.logEvent("settings_open", emptyMap())
    }

    fun onBackClick() = viewState.closeScreen()

    fun onWriteMessageClick() = viewState.openSupportScreen()

    fun onChangePath() = viewState.showChangeDownloadPathDialog()

    fun onChangeTheme() = viewState.showThemeDialog()

}
