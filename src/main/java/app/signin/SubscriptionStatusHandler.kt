/*
 * Ends the sign-in flow for one status value. It hides loading, then either announces an active
 * subscription and closes the sheet, or shows a not-active error.
 */
package app.signin

import app.extensions.getColorCompat
import com.example.savefromNew.R
import net.galvivik.helper.subscription.auth.google.SignInPresenter

class SubscriptionStatusHandler(
    private val presenter: SignInPresenter
) {

    suspend operator fun invoke(status: String) {
        presenter.viewState.setLoading(false)
        // "A" or "true" means the subscription is active
        if (status == "A" || status == "true") {
            // The home screen is told first through a fragment result. Then the sheet closes and
            // the success dialog appears with the pro colour.
            presenter.viewState.notifyHomeSubscriptionActivated()
            presenter.viewState.close()
            presenter.viewState.showSubscriptionActivated(
                presenter.context.getColorCompat(R.color.background_pro),
                presenter.context.getString(R.string.paywall_successful_pro_version)
            )
        } else {
            presenter.viewState.showError(presenter.context.getString(R.string.sign_in_error_subscription_not_active))
        }
    }

}
