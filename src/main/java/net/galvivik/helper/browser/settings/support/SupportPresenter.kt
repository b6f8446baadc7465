/*
 * Backs the support screen. It reads a device-info string from a preferences DataStore on the IO
 * dispatcher and appends it to the subject of the support email. Copying the address to the
 * clipboard is confirmed with a snackbar.
 */
package net.galvivik.helper.browser.settings.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.datastore.readString
import android.content.Intent
import android.net.Uri
import app.download.path.PreferencesStore
import app.download.path.StringPreferenceMapper
import app.support.SupportView
import com.example.savefromNew.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope

class SupportPresenter(
    private val context: Context,
    private val clipboardManager: ClipboardManager,
    private val deviceInfoProvider: PreferencesStore
) : MvpPresenter<SupportView>() {

    /**
     * Stays empty until the flow emits a non-empty value, so an early tap sends only the app name
     * as the subject.
     */
    private var extraInfo = ""

    override fun onFirstViewAttach() {
        deviceInfoProvider.dataStore.readString(StringPreferenceMapper())
            .flowOn(Dispatchers.IO)
            .onEach {
                if (it.isNotEmpty()) extraInfo = ", $it"
            }
            .launchIn(presenterScope)
    }

    fun onSendEmailClicked() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and EXTRA_EMAIL
        // takes an array of addresses.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.support_mail)))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + extraInfo)
        viewState.openActivity(intent)
    }

    fun onCopyEmailClicked() {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("email", context.getString(R.string.support_mail)))
        viewState.showCopySnackbar()
    }

}
