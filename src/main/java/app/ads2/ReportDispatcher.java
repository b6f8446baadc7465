/*
 * Handler that wraps each incoming event in an ActionEvent tied to the owning queue and enqueues
 * it there.
 */
package app.ads2;

public final class ReportDispatcher implements Handler2 {
    public final ActionQueue owner;

    public ReportDispatcher(ActionQueue actionQueue) {
        this.owner = actionQueue;
    }

    @Override
    public final void handle(LayoutEvent message) {
        ActionQueue queue = this.owner;
        queue.enqueue(new ActionEvent(message, queue));
    }
}
