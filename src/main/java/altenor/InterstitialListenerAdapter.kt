/*
 * Passes IronSource interstitial events to ResourceProvider.InterstitialCallbacks, forwarding only
 * the ready and closed events.
 */
package altenor

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class InterstitialListenerAdapter(
        private val callbacks: ResourceProvider.InterstitialCallbacks,
) : InterstitialListener {


    override fun onInterstitialAdReady() {
        callbacks.onAdReady()
    }

    /**
     * Load failures are dropped, so a caller waiting for onAdReady hears nothing when loading
     * fails.
     */
    override fun onInterstitialAdLoadFailed(p0: IronSourceError?) = Unit

    override fun onInterstitialAdOpened() = Unit

    override fun onInterstitialAdClosed() {
        callbacks.onAdClosed()
    }

    override fun onInterstitialAdShowSucceeded() = Unit
    override fun onInterstitialAdShowFailed(p0: IronSourceError?) = Unit
    override fun onInterstitialAdClicked() = Unit
}
