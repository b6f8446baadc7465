/*
 * Copies the payload's "signals" string into the owning session, replacing any earlier value.
 */
package app.ads2;

public final class SignalsHandler implements Handler2 {
    public final AdSession owner;

    public SignalsHandler(AdSession adSession) {
        this.owner = adSession;
    }

    @Override
    public final void handle(LayoutEvent message) {
        this.owner.signals = message.payload.optString("signals");
    }
}
