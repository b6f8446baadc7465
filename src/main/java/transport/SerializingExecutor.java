/*
 * Runs tasks on the calling thread, one at a time: execute runs a task at once unless one is
 * already running, in which case the new task is queued and run in FIFO order after the current
 * one returns. Throwables from tasks are logged at SEVERE and do not stop later tasks.
 */
package transport;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerializingExecutor implements Executor {
  public static final Logger LOG =
      Logger.getLogger(SerializingExecutor.class.getName());
  public ArrayDeque<Runnable> runQueue;
  public boolean draining;

  public final void drainQueue() {
    while (true) {
      Runnable task = runQueue.poll();
      if (task == null) {
        return;
      }
      try {
        task.run();
      } catch (Throwable e) {
        LOG.log(Level.SEVERE, "Exception while executing runnable " + task, e);
      }
    }
  }

  @Override
  public final void execute(Runnable task) {
    boolean shouldDrain = false;
    com.google.common.base.Preconditions.checkNotNull(task, "'task' must not be null.");
    // A task that calls execute from inside its own run sees draining true and is queued: if A
    // submits B, B runs after A returns, not inside it.
    if (!draining) {
      draining = true;
      shouldDrain = true;
    }
    if (shouldDrain) {
      try {
        task.run();
      } catch (Throwable t) {
        LOG.log(Level.SEVERE, "Exception while executing runnable " + task, t);
      } finally {
        if (runQueue != null) {
          drainQueue();
        }
        draining = false;
      }
    } else {
      // Reentrant call: queue the task until the running one returns.
      if (runQueue == null) {
        runQueue = new ArrayDeque(4);
      }
      runQueue.add(task);
    }
  }
}
