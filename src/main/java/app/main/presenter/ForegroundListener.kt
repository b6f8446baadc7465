/*
 * Tracks whether a rewarded ad is open through `isLoading`. On close it shows an interstitial only
 * if `isAttached` is still false.
 */
package app.main.presenter

import altenor.ResourceProvider
import net.galvivik.helper.main.MainPresenter

class ForegroundListener(
    private val presenter: MainPresenter
) : ResourceProvider.RewardedCallbacks {

    override fun onRewardedOpened() {
        presenter.isLoading = true
    }

    override fun onRewardedClosed() {
        presenter.isLoading = false
        if (!presenter.isAttached) {
            presenter.updateChecker.showInterstitial()
        }
    }
}
