/*
 * Tears down an AdWebView. It detaches the chrome client, clears the cache including disk files,
 * removes child views, and loads about:blank.
 */
package app.ads2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewCleaner implements Runnable {
    public final AdWebView webView;

    public WebViewCleaner(AdWebView adWebView) {
        this.webView = adWebView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.webView.setWebChromeClient(null);
        // Installed before the load below so that, once the blank page finishes, its
        // onPageFinished destroys the view.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public final void onPageFinished(WebView view, String str) {
                webView.destroy();
            }
        });
        this.webView.clearCache(true);
        this.webView.removeAllViews();
        this.webView.loadUrl("about:blank");
    }
}
