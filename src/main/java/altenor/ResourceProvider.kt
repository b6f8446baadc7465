/*
 * Puts banner, interstitial and rewarded video operations and lifecycle hooks behind one
 * interface, with two callback interfaces that carry results back to the UI. Advertising
 * implements it on top of IronSource.
 */
package altenor

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ResourceProvider {
    fun setInterstitialListener(listener: InterstitialCallbacks)
    fun removeInterstitialListener()
    fun loadInterstitial()
    fun showRewardedVideo()
    fun isRewardedVideoAvailable(): Boolean
    fun checkSubscriptionAndExecute(activity: Activity, scope: LifecycleCoroutineScope)
    fun loadBanner(activity: FragmentActivity, container: FrameLayout)
    fun onPause(activity: Activity)
    fun onResume(activity: Activity)
    fun showInterstitial()
    /**
     * Register this before calling showRewardedVideo. The scope runs the stored-flag updates that
     * start when the video closes.
     */
    fun setRewardedVideoListener(scope: CoroutineScope, listener: RewardedCallbacks)
    fun getSubscriptionStatus(): Flow<Boolean>

    interface InterstitialCallbacks {
        fun onAdReady()
        fun onAdClosed()
    }

    interface RewardedCallbacks {
        fun onRewardedOpened()
        fun onRewardedClosed()
    }
}
