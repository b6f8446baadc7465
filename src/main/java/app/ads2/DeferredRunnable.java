/*
 * Runnable wrapper that calls AdController.runDeferred on the stored controller each time it runs.
 */
package app.ads2;

public final class DeferredRunnable implements Runnable {
    public final AdController owner;

    public DeferredRunnable(AdController adController) {
        this.owner = adController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdController.runDeferred(this.owner);
    }
}
