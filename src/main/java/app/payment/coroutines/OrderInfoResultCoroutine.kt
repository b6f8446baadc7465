/*
 * Handles the order-info result of a payment: success saves the subscription with the order number
 * and email from the presenter's payment parameters, failure hides progress and shows the
 * payment-failed message.
 */
package app.payment.coroutines

import android.net.Uri
import com.example.savefromNew.R
import net.galvivik.helper.subscription.payment.PaymentPresenter
import net.galvivik.helper.subscription.usecases.GetRobokassaOrderInfoUseCase

suspend fun orderInfoResultCoroutine(
    paymentResult: GetRobokassaOrderInfoUseCase.OrderInfoResult,
    presenter: PaymentPresenter
) {
    when(paymentResult) {
        is GetRobokassaOrderInfoUseCase.OrderInfoResult.Success -> {
            // The checkout page's InvId and Email identify the order that was paid.
            val params = Uri.parse(presenter.paymentParams)
            // A missing InvId or Email becomes an empty string, not null, so the call still goes
            // ahead.
            presenter.saveSubscriptionAndActivatePro(
                params.getQueryParameter("InvId").orEmpty(),
                params.getQueryParameter("Email").orEmpty()
            )
        }

        is GetRobokassaOrderInfoUseCase.OrderInfoResult.Failure -> {
            presenter.viewState.hideProgress()
            presenter.viewState.showError(
                presenter.context.getString(R.string.subscription_payment_fail)
            )
        }
    }

    // Runs after either branch, so loading is always cleared.
    presenter.viewState.setLoading(false)
}
