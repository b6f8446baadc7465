/*
 * Queues each event on the owning ActionQueue as an ActionEvent that also references that queue,
 * using the same steps as ReportDispatcher.
 */
package app.ads2;

public final class StatusDispatcher implements Handler2 {
    public final ActionQueue owner;

    public StatusDispatcher(ActionQueue actionQueue) {
        this.owner = actionQueue;
    }

    @Override
    public final void handle(LayoutEvent message) {
        ActionQueue queue = this.owner;
        queue.enqueue(new ActionEvent(message, queue));
    }
}
