/*
 * Handler that ignores the event; getClass only throws NullPointerException when owner is null.
 */
package app.ads2;

public final class NoOpHandler implements Handler2 {
    public final TrackerHolder owner;

    public NoOpHandler(TrackerHolder trackerHolder) {
        this.owner = trackerHolder;
    }

    @Override
    public final void handle(LayoutEvent message) {
        this.owner.getClass();
    }
}
