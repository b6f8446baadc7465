/*
 * Runs for each non-ACTIVE status. NONE clears `isReady`. If no rewarded ad is open, it shows an
 * interstitial and marks `isAttached`.
 */
package app.main.presenter

import app.subscription.SubscriptionStatus
import net.galvivik.helper.main.MainPresenter

class InterstitialCheckAction(
    private val presenter: MainPresenter
) : suspend (SubscriptionStatus) -> Unit {

    override suspend fun invoke(value: SubscriptionStatus) {
        if (value == SubscriptionStatus.NONE) {
            presenter.isReady = false
        }

        if (!presenter.isLoading) {
            presenter.updateChecker.showInterstitial()
            presenter.isAttached = true
        }
    }
}
