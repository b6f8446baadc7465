/*
 * Scheduled body that runs one NetworkChecker.checkNetwork call each time the executor fires it.
 */
package app.ads2;

public final class NetworkCheckTask implements Runnable {
    public final NetworkChecker owner;

    public NetworkCheckTask(NetworkChecker networkChecker) {
        this.owner = networkChecker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.checkNetwork();
    }
}
