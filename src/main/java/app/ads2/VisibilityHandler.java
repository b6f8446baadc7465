package app.ads2;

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
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden view keeps its layout
                // space.
                adView.setVisibility(0);
            } else {
                adView.setVisibility(4);
            }
        }
    }
}
