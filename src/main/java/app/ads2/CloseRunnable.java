/*
 * Closes the current ad and detaches its container. When the global context is an AdActivity, the
 * close is reported through MessageSender.notifyClosed with the fixed reason text. Otherwise the
 * listener is told directly, the ad is cleaned up and removed by id from the ad manager's map, and
 * the controller's showing flag is cleared. In both cases the container is removed last.
 */
package app.ads2;

import android.content.Context;

import core.Globals;

public final class CloseRunnable implements Runnable {
    public final AdInstance ad;
    public final MessageSender messenger;
    public final String closeMessage = "Controller was reloaded and current ad was closed";

    public CloseRunnable(AdInstance adInstance, MessageSender messageSender) {
        this.ad = adInstance;
        this.messenger = messageSender;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = Globals.context;
        if (context instanceof AdActivity) {
            MessageSender.notifyClosed(context, new JsonMessage(), this.closeMessage);
        } else {
            AdInstance adInstance = this.ad;
            if (adInstance.listener != null) {
                adInstance.listener.onClosed(adInstance);
                // Dropping the listener keeps onClosed from being delivered twice for the same ad.
                adInstance.listener = null;
            }
            adInstance.cleanup();
            Globals.getController().getAdManager().ads.remove(adInstance.adId);
            Globals.getController().adShowing = false;
        }
        AdContainer adContainer = this.ad.container;
        if (adContainer != null) {
            this.messenger.removeContainer(adContainer);
            this.ad.container = null;
        }
    }
}
