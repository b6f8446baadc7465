/*
 * Reacts to interstitial ad events on behalf of `MainPresenter`. On close it logs and may show
 * `DisableAdsDialog`. On ready it launches a collection of non-ACTIVE subscription statuses in
 * `presenterScope`.
 */
package app.main.presenter

import altenor.ResourceProvider
import app.ads3.DisableAdsDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope
import net.galvivik.helper.main.MainPresenter

class AdsListener(
    private val presenter: MainPresenter
) : ResourceProvider.InterstitialCallbacks {

    override fun onAdClosed() {
        presenter.analytics.logEvent("ads_interstitial_close", emptyMap())
        // Clearing `isReady` first means repeated closes show the dialog at most once until
        // `isReady` becomes true again.
        if (presenter.isReady) {
            presenter.isReady = false
            presenter.viewState.showDialog(DisableAdsDialog())
        }
    }

    override fun onAdReady() {
        // Each call launches another collector, and it runs until `presenterScope` is cancelled.
        val filterFlow = StatusFlow(presenter.featureFlags.status)
        filterFlow.onEach(InterstitialCheckAction(presenter))
            .launchIn(presenter.presenterScope)
    }
}
