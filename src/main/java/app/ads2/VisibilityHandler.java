/*
 * Shows or hides its AdView according to the event's "visible" flag and ignores events that do not
 * match that view.
 */
package app.ads2;

import android.view.View;

public final class VisibilityHandler implements Handler2 {
    public final AdView owner;

    public VisibilityHandler(AdView adView) {
        this.owner = adView;
    }

    @Override
    public final void handle(LayoutEvent message) {
        if (this.owner.matches(message)) {
            AdView adView = this.owner;
            JsonMessage payload = message.payload;
            if (payload.optBoolean("visible")) {
                // A hidden view is INVISIBLE, so it keeps its layout space.
                adView.setVisibility(View.VISIBLE);
            } else {
                adView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
