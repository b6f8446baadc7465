/*
 * Function0 wrapper that applies the event's bounds to the web view through setBounds when invoked
 * and returns Unit; WebViewBoundsHandler passes it to AdWebView.runAction.
 */
package app.ads2;

import cb.Function0;
import db.Lambda;
import qa.Unit;

public final class WebViewBoundsAction extends Lambda implements Function0 {
    public final AdWebView webView;
    public final LayoutEvent message;

    public WebViewBoundsAction(AdWebView adWebView, LayoutEvent layoutEvent) {
        super(0);
        this.webView = adWebView;
        this.message = layoutEvent;
    }

    @Override // cb.Function0
    public final Object invoke() {
        this.webView.setBounds(this.message);
        return Unit.INSTANCE;
    }
}
