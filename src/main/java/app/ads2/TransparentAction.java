/*
 * Deferred action handed to AdWebView.runAction. When invoked, it applies the event's
 * "transparent" flag to the web view and returns Unit as the Function0 result.
 */
package app.ads2;

import cb.Function0;
import db.Lambda;
import qa.Unit;

public final class TransparentAction extends Lambda implements Function0 {
    public final AdWebView webView;
    public final LayoutEvent message;

    public TransparentAction(AdWebView adWebView, LayoutEvent layoutEvent) {
        super(0);
        this.webView = adWebView;
        this.message = layoutEvent;
    }

    @Override // cb.Function0
    public final Object invoke() {
        AdWebView.setTransparent(this.webView, this.message.payload.optBoolean("transparent"));
        return Unit.INSTANCE;
    }
}
