/*
 * Implements ResourceProvider by forwarding each call to the static IronSource SDK and wrapping
 * app callbacks in listener adapters before registering them. SDK initialization depends on
 * subscription status: checkSubscriptionAndExecute collects the status and runs
 * IronSourceInitAction for each non-ACTIVE value. The constructor stores are public so that
 * RewardedVideoListenerAdapter can reach subscriptionStore and scopeProvider through this
 * instance.
 */
package altenor

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import analytics.AnalyticsManager
import app.subscription.Subscription
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class Advertising(
        val subscriptionStore: RewardedVideoPreferences,
        val preferences: SubscriptionPreferences,
        val scopeProvider: AnalyticsManager,
        val statusProvider: Subscription
) : ResourceProvider {

    /**
     * The adapter gets this instance and the scope because, when the video closes, it launches
     * DataStore flows in that scope and logs an event through scopeProvider.
     */
    override fun setRewardedVideoListener(scope: CoroutineScope, listener: ResourceProvider.RewardedCallbacks) {
        IronSource.setRewardedVideoListener(
                RewardedVideoListenerAdapter(listener, this, scope)
        )
    }

    override fun setInterstitialListener(listener: ResourceProvider.InterstitialCallbacks) {
        IronSource.setInterstitialListener(InterstitialListenerAdapter(listener))
    }

    override fun removeInterstitialListener() {
        IronSource.removeInterstitialListener()
    }

    override fun loadInterstitial() {
        IronSource.loadInterstitial()
    }

    override fun showRewardedVideo() {
        IronSource.showRewardedVideo()
    }

    override fun isRewardedVideoAvailable(): Boolean = IronSource.isRewardedVideoAvailable()

    /**
     * The chain does nothing until launchIn starts it in the lifecycle scope, which cancels it
     * when the lifecycle is destroyed. Each non-ACTIVE status calls IronSource.init, so two such
     * values in a row initialize twice.
     */
    override fun checkSubscriptionAndExecute(activity: Activity, scope: LifecycleCoroutineScope) {
        SubscriptionFilterFlow(statusProvider.status)
                .onEach(SubscriptionCheckAction(IronSourceInitAction(activity)))
                .launchIn(scope)
    }

    override fun onResume(activity: Activity) = IronSource.onResume(activity)

    override fun onPause(activity: Activity) = IronSource.onPause(activity)

    override fun loadBanner(activity: FragmentActivity, container: FrameLayout) {
        val banner = IronSource.createBanner(activity, ISBannerSize.BANNER)
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Each call adds a new banner view with full width and wrap-content height, so calling
        // this twice leaves two banners in the container.
        container.addView(banner, layoutParams)

        IronSource.loadBanner(banner)
    }

    override fun showInterstitial() {
        IronSource.showInterstitial()
    }

    /**
     * Emits the flag that SubscriptionPreferences reads from DataStore, or false when no value is
     * stored.
     */
    override fun getSubscriptionStatus(): Flow<Boolean> {
        return preferences.observe()
    }
}
