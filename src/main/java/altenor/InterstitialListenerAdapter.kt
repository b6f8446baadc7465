package altenor

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import app.main.presenter.AdsListener

class InterstitialListenerAdapter(
        adsListener: AdsListener,
) : InterstitialListener {

    /**
     * This assignment compiles only while AdsListener implements RewardedCallbacks.
     */
    private val callbacks: ResourceProvider.RewardedCallbacks = adsListener

    override fun onInterstitialAdReady() {
        callbacks.onRewardedReady()
    }

    /**
     * Load and show failures, opens and clicks are dropped, and only ready and closed are
     * forwarded.
     */
    override fun onInterstitialAdLoadFailed(p0: IronSourceError?) = Unit

    override fun onInterstitialAdOpened() = Unit

    override fun onInterstitialAdClosed() {
        callbacks.onRewardedClosed()
    }

    override fun onInterstitialAdShowSucceeded() = Unit
    override fun onInterstitialAdShowFailed(p0: IronSourceError?) = Unit
    override fun onInterstitialAdClicked() = Unit
}
