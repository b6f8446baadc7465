package app.browser.flow

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserWebViewClient(private val fragment: BrowserFragment) : WebViewClient() {

    private val blackList = setOf(
        "api.twitter.com/oauth",
        "instagram.com/fxcal/disclosure",
        "instagram.com/accounts",
        "tiktok.com/signup",
        "https://accounts.google.com",
        "facebook.com/login"
    )

    private var lastUrl = ""

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (!fragment.isAdded) return
        if (view.progress == 100) {
            lastUrl = view.url ?: ""
            val host = fragment.extractHost(url)
            when {
                host.contains("instagram") -> {
                    fragment.processPage(
                        url,
                        CookieManager.getInstance().getCookie(url) ?: ""
                    )
                }
                url.contains("facebook.com/home.php") && fragment.pendingUrl.isNotEmpty() -> {
                    view.stopLoading()
                    view.loadUrl(fragment.pendingUrl)
                    fragment.pendingUrl = ""
                }
                else -> {
                    fragment.processPage(url, "")
                }
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (!fragment.isAdded) return
        fragment.setDownloadButtonEnabled(false)
        super.onPageStarted(view, url, favicon)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        if (blackList.none { url.contains(it) } && !isReload && lastUrl != url) {
            lastUrl = url
            view.loadUrl(url)
        }
    }
}
