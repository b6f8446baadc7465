/*
 * Handles the continue action: shows the payment info dialog first when no discount is available,
 * then closes the view.
 */
package app.subscription

import net.galvivik.helper.subscription.SubscriptionPricesPresenter

class ClickContinueCoroutine(
    private val presenter: SubscriptionPricesPresenter,
    private val isDiscountAvailable: Boolean,
)  {

    suspend fun run() {
        if (!isDiscountAvailable) {
            presenter.viewState.showPaymentInfoDialog()
        }
        presenter.viewState.close()
    }
}
