package app.browser.flow

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible

class BrowserChromeClient(
    private val fragment: BrowserFragment
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (!fragment.isAdded) return
        if (fragment.binding.etUrl.text.toString().isEmpty()) {
            fragment.currentUrl = fragment.binding.wvContent.url ?: ""
            fragment.binding.etUrl.setText(fragment.currentUrl)
        }
        with(fragment.binding.pbPageProgress) {
            isVisible = true
            progress = newProgress
            if (newProgress == 100) isVisible = false
        }
    }
}
