/*
 * Handler that stops a NetworkChecker's scheduled checks by cancelling its stored future and
 * clearing that field, which lets NetworkCheckStarter schedule checks again later.
 */
package app.ads2;

import java.util.concurrent.Future;

public final class CheckCanceler implements Handler2 {
    public final NetworkChecker owner;

    public CheckCanceler(NetworkChecker networkChecker) {
        this.owner = networkChecker;
    }

    @Override
    public final void handle(LayoutEvent message) {
        NetworkChecker networkChecker = this.owner;
        Future<?> future = networkChecker.checkFuture;
        if (future != null) {
            if (!future.isCancelled()) {
                // Passing false lets a check that is already running finish instead of
                // interrupting it.
                networkChecker.checkFuture.cancel(false);
            }
            // Cleared even when the future was already cancelled, because NetworkCheckStarter only
            // schedules while this field is null.
            networkChecker.checkFuture = null;
        }
    }
}
