/*
 * Routes a bounds event through AdWebView.runAction with a WebViewBoundsAction, following the same
 * pattern as TransparentHandler.
 */
package app.ads2;

public final class WebViewBoundsHandler implements Handler2 {
    public final AdWebView webView;

    public WebViewBoundsHandler(AdWebView adWebView) {
        this.webView = adWebView;
    }

    @Override
    public final void handle(LayoutEvent message) {
        AdWebView adWebView = this.webView;
        AdWebView.runAction(adWebView, message, new WebViewBoundsAction(adWebView, message));
    }
}
