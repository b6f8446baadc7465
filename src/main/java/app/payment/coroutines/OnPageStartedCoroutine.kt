/*
 * Puts the payment presenter's view into its loading state.
 */
package app.payment.coroutines

import net.galvivik.helper.subscription.payment.PaymentPresenter

suspend fun onPageStartedCoroutine(
    presenter: PaymentPresenter
) {

    presenter.viewState.setLoading(true)

}
