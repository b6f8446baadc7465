/*
 * Bundles the callbacks for an interstitial ad and exposes one long-lived load callback through
 * loadCallback(), which InterstitialLoader hands to the ads SDK.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import common.CallbackAdapter;

public final class InterstitialCallbacks extends CallbackAdapter {
    /**
     * Made once per instance, so every load passed the same adapter reports to this same object.
     */
    public final LoadCallback loadCallback = new LoadCallback();

    public InterstitialCallbacks() {
        super(1);
        // The instance is created and not kept.
        new ContentCallback();
    }

    public final InterstitialAdLoadCallback loadCallback() {
        return this.loadCallback;
    }
}
