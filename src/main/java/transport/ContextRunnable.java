/*
 * run calls runInContext between context.a() and context.c(previous), and the finally makes c run
 * even when the work throws.
 */
package transport;

public abstract class ContextRunnable implements Runnable {
  public final da.o_2 context;

  public ContextRunnable(da.o_2 context) {
    this.context = context;
  }

  @Override
  public final void run() {
    da.o_2 previous = context.a();
    try {
      runInContext();
    } finally {
      context.c(previous);
    }
  }

  public abstract void runInContext();
}
