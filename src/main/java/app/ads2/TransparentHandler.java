/*
 * Handler that does not change the view itself; it passes the event and a TransparentAction to
 * AdWebView.runAction, which decides how to run it.
 */
package app.ads2;

public final class TransparentHandler implements Handler2 {
    public final AdWebView owner;

    public TransparentHandler(AdWebView adWebView) {
        this.owner = adWebView;
    }

    @Override
    public final void handle(LayoutEvent message) {
        AdWebView adWebView = this.owner;
        AdWebView.runAction(adWebView, message, new TransparentAction(adWebView, message));
    }
}
