// Stand-in for the IronSource ads SDK (not served): loads nothing from outside. Interstitial and
// rewarded ads report no fill, unless a test's own call to markAdReady says one is ready.
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

object IronSource {

    enum class AD_UNIT { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    private var interstitialListener: InterstitialListener? = null
    private var rewardedVideoListener: RewardedVideoListener? = null
    private val readyUnits = mutableSetOf<AD_UNIT>()

    /** Only a test calls this: the next load or show of [unit] finds an ad. */
    @JvmStatic
    fun markAdReady(unit: AD_UNIT) {
        readyUnits += unit
        if (unit == AD_UNIT.REWARDED_VIDEO) rewardedVideoListener?.onRewardedVideoAvailabilityChanged(true)
    }

    @JvmStatic
    fun init(activity: Activity, appKey: String, vararg adUnits: AD_UNIT) = Unit

    @JvmStatic
    fun setInterstitialListener(listener: InterstitialListener) {
        interstitialListener = listener
    }

    @JvmStatic
    fun removeInterstitialListener() {
        interstitialListener = null
    }

    @JvmStatic
    fun setRewardedVideoListener(listener: RewardedVideoListener) {
        rewardedVideoListener = listener
    }

    @JvmStatic
    fun loadInterstitial() {
        val listener = interstitialListener ?: return
        if (AD_UNIT.INTERSTITIAL in readyUnits) listener.onInterstitialAdReady()
        else listener.onInterstitialAdLoadFailed(IronSourceError.noFill())
    }

    @JvmStatic
    fun showInterstitial() {
        val listener = interstitialListener ?: return
        if (!readyUnits.remove(AD_UNIT.INTERSTITIAL)) return listener.onInterstitialAdShowFailed(IronSourceError.noFill())
        listener.onInterstitialAdOpened()
        listener.onInterstitialAdShowSucceeded()
        listener.onInterstitialAdClosed()
    }

    @JvmStatic
    fun isRewardedVideoAvailable(): Boolean = AD_UNIT.REWARDED_VIDEO in readyUnits

    @JvmStatic
    fun showRewardedVideo() {
        val listener = rewardedVideoListener ?: return
        if (!readyUnits.remove(AD_UNIT.REWARDED_VIDEO)) return listener.onRewardedVideoAdShowFailed(IronSourceError.noFill())
        listener.onRewardedVideoAdOpened()
        listener.onRewardedVideoAdClosed()
    }

    @JvmStatic
    fun onResume(activity: Activity) = Unit

    @JvmStatic
    fun onPause(activity: Activity) = Unit

    @JvmStatic
    fun createBanner(activity: Activity, size: ISBannerSize): IronSourceBannerLayout = IronSourceBannerLayout(activity)

    /** A banner stays empty: nothing is loaded. */
    @JvmStatic
    fun loadBanner(banner: IronSourceBannerLayout) = Unit
}
