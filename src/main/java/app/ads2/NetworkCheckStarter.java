/*
 * Starts periodic network checks for a NetworkChecker. It creates a single-thread scheduler on
 * first use. If no check is scheduled, it schedules NetworkCheckTask to run at once and then every
 * second, and also runs one check directly on the calling thread. A non-null checkFuture means
 * checks are already active, so repeated events do nothing until CheckCanceler clears it.
 */
package app.ads2;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class NetworkCheckStarter implements Handler2 {
    public final NetworkChecker owner;

    public NetworkCheckStarter(NetworkChecker networkChecker) {
        this.owner = networkChecker;
    }

    @Override
    public final void handle(LayoutEvent message) {
        NetworkChecker networkChecker = this.owner;
        if (networkChecker.executor == null) {
            networkChecker.executor = Executors.newSingleThreadScheduledExecutor();
        }
        if (networkChecker.checkFuture == null) {
            try {
                networkChecker.checkFuture = networkChecker.executor.scheduleAtFixedRate(new NetworkCheckTask(networkChecker), 0L, 1000L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // When scheduling is rejected, for example by a shut-down executor, the error is
                // logged, checkFuture stays null, and the direct check below still runs.
                core.Logger.log(0, 0, true, android.support.v4.media.e_2.d("Error when scheduling network checks: ").append(e.toString()).toString());
            }
            networkChecker.checkNetwork();
        }
    }
}
