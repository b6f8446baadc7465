/*
 * Runnable that tells the given listener a request was not filled, passing what ErrorMapper.map
 * returns for the ad's requestId.
 */
package app.ads2;

public final class NotFilledNotifier implements Runnable {
    public final AdInstance owner;
    public final AdListener2 listener;

    public NotFilledNotifier(AdInstance adInstance, AdListener2 adListener) {
        this.owner = adInstance;
        this.listener = adListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onRequestNotFilled(ErrorMapper.map(this.owner.requestId));
    }
}
