/*
 * Handles a layout event for the AdView it belongs to. When the event matches that view, it stores
 * the payload's x and y on the view and applies a gravity built from both.
 */
package app.ads2;

public final class GravityHandler implements Handler2 {
    public final AdView owner;

    public GravityHandler(AdView adView) {
        this.owner = adView;
    }

    @Override
    public final void handle(LayoutEvent message) {
        // Events for other views are ignored, so the stored gravity stays unchanged.
        if (this.owner.matches(message)) {
            AdView adView = this.owner;
            JsonMessage payload = message.payload;
            adView.gravityX = payload.optInt("x");
            adView.gravityY = payload.optInt("y");
            // Horizontal and vertical parts are combined into one gravity value
            adView.setGravity(AdView.toGravity(adView.gravityX, true) | AdView.toGravity(adView.gravityY, false));
        }
    }
}
