/*
 * Passes IronSource rewarded video open and close events to RewardedCallbacks. On close, it also
 * updates the stored rewarded flag through the Advertising instance's subscriptionStore. The two
 * nested classes are the delay and switch steps of that close pipeline.
 */
package altenor

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RewardedVideoListenerAdapter(
        private val callbacks: ResourceProvider.RewardedCallbacks,
        private val advertising: Advertising,
        private val scope: CoroutineScope,
) : RewardedVideoListener {


    class RewardedClosedDelay : suspend (Unit) -> Unit {
        /**
         * Waits 1000 ms for each emission, so the second observe call starts one second after the
         * first one emits.
         */
        override suspend operator fun invoke(onAdClosed: Unit) = delay(1000)
    }

    class RewardedClosedStatus(
            private val advertising: Advertising,
    ) : suspend (Unit) -> Flow<Unit> {
        override suspend operator fun invoke(delayed: Unit): Flow<Unit> {
            return advertising.subscriptionStore.observe(false)
        }
    }

    override fun onRewardedVideoAvailabilityChanged(p0: Boolean) = Unit

    override fun onRewardedVideoAdOpened() {
        callbacks.onRewardedOpened()
    }

    override fun onRewardedVideoAdStarted() = Unit
    override fun onRewardedVideoAdEnded() = Unit

    override fun onRewardedVideoAdRewarded(p0: Placement?) = Unit

    @OptIn(FlowPreview::class)
    override fun onRewardedVideoAdClosed() {
        // The pipeline is launched, not awaited. The event is logged and onRewardedClosed fires
        // right away, while observe(false) starts only after observe(true) emits and the
        // one-second delay has passed.
        advertising.subscriptionStore.observe(true)
            .onEach(RewardedClosedDelay())
            .flatMapMerge(transform = RewardedClosedStatus(advertising))
            .launchIn(scope)
        advertising.scopeProvider.logEvent("ads_rewarded_viewed", emptyMap())
        callbacks.onRewardedClosed()
    }

    override fun onRewardedVideoAdShowFailed(p0: IronSourceError?) = Unit
    override fun onRewardedVideoAdClicked(p0: Placement?) = Unit
}
