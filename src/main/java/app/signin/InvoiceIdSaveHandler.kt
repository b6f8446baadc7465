/*
 * Starts subscription status checks for a found invoice id. When the id is empty, it reports an
 * error and hides the loading indicator instead.
 */
package app.signin

import com.example.savefromNew.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope
import net.galvivik.helper.subscription.auth.google.SignInPresenter
import subscription.SubscriptionStatusUseCase

class InvoiceIdSaveHandler(
    private val presenter: SignInPresenter,
    private val email: String
) {

    suspend operator fun invoke(invoiceId: String): Flow<String> {
        if (invoiceId.isNotEmpty()) {
            // This runs as its own collection in the presenter scope, so the call returns without
            // waiting for any status. Each status is saved through the tracker before the handler
            // updates the view.
            presenter.tokenUseCase.observeStatus(SubscriptionStatusUseCase.StatusParams(invoiceId = invoiceId, userEmail = email))
                .flatMapConcat(SubscriptionStatusSource(presenter)::invoke)
                .onEach(SubscriptionStatusHandler(presenter)::invoke)
                .launchIn(presenter.presenterScope)
        } else {
            presenter.viewState.showError(presenter.context.getString(R.string.sign_in_error_subscription_by_email))
            presenter.viewState.setLoading(loading = false)
        }
        return flowOf(invoiceId)
    }

}
