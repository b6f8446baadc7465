/*
 * Runnable that reports the ad as opened to its listener. It skips the report when the global
 * context is an AdColonyInterstitialActivity or no listener is set. Unlike CloseRunnable, it keeps
 * the listener.
 */
package app.ads2;

import com.adcolony.sdk.AdColonyInterstitialActivity;

import core.Globals;

public final class OpenedNotifier implements Runnable {
    public final AdInstance owner;

    public OpenedNotifier(AdInstance adInstance) {
        this.owner = adInstance;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!(Globals.context instanceof AdColonyInterstitialActivity)) {
            AdInstance adInstance = this.owner;
            if (adInstance.listener != null) {
                adInstance.listener.onOpened(adInstance);
            }
        }
    }
}
