package net.galvivik.helper.browser.settings

import analytics.AnalyticsManager
import app.download.path.SettingsView
import app.fragment.handleFragmentResults
import app.storage.Storage
import com.example.savefromNew.R
import moxy.MvpPresenter

class SettingsPresenter(
    private val analytics: AnalyticsManager,
    val settingsStore: Storage
) : MvpPresenter<SettingsView>() {

    override fun onFirstViewAttach() {
        val downloadPath = settingsStore.downloadPath
        // Paths under getPath(false) get the phone icon; every other path gets the sdcard icon.
        viewState.setDownloadPath(
            icon = if (settingsStore.downloadPath.startsWith(settingsStore.getPath(false))) R.drawable.ic_download_path_phone else R.drawable.ic_download_path_sdcard,
            path = downloadPath
        )

        handleFragmentResults {
            // The listener reads the bundle sent under this request key, so the key must match the
            // sending side.
            addResultListener("request_key_download_path_changed", DownloadPathResultListener(this@SettingsPresenter))
            fragmentResultListenerSetter = viewState::setFragmentResultListener
        }

        analytics.logEvent("settings_open", emptyMap())
    }

}
