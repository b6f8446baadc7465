/*
 * Handles the download-path fragment result for SettingsPresenter, turning the returned path into
 * an icon and a path on the presenter's view state.
 */
package net.galvivik.helper.browser.settings

import android.os.Bundle
import com.example.savefromNew.R

class DownloadPathResultListener(private val presenter: SettingsPresenter) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        var path = bundle.getString("result_key_download_path").orEmpty()
        // An empty result, or one equal to getPath(false), is replaced by getPath(true).
        if (path.isEmpty() || path == presenter.settingsStore.getPath(false)) {
            path = presenter.settingsStore.getPath(true)
        }
        presenter.viewState.setDownloadPath(
            iconId = if (path.startsWith(presenter.settingsStore.getPath(false))) R.drawable.ic_download_path_phone else R.drawable.ic_download_path_sdcard,
            path = path
        )
    }

}
