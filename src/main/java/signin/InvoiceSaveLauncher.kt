/*
 * Checks the subscription status for a non-empty input and the email, saves each status through
 * the presenter's params store, and then shows either the activation notice or an error. The
 * status flow is launched in the presenter's scope, so invoke returns without waiting for it.
 * Empty input shows an error and stops loading.
 */
package signin

import app.extensions.getColorCompat
import com.example.savefromNew.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope
import net.galvivik.helper.subscription.auth.another.SignInEmailPresenter
import subscription.SubscriptionStatusUseCase

internal class InvoiceSaveLauncher(
    private val presenter: SignInEmailPresenter,
    private val email: String
) : suspend (String) -> Flow<String> {

    override suspend fun invoke(input: String): Flow<String> {
        if (input.isNotEmpty()) {
            // flatMapConcat saves each status in turn before the next one is handled, and map
            // passes the status on as the key.
            presenter.useCase
                .observeStatus(SubscriptionStatusUseCase.StatusParams(input, email))
                .flatMapConcat { status ->
                    presenter.paramsStore.saveParams(status).map { status }
                }
                .onEach { key ->
                    presenter.viewState.setLoading(false)
                    // "A" or "true" mean the subscription is active
                    if (key == "A" || key == "true") {
                        // When the subscription is active, the activate result is sent and the
                        // sign-in dialog is closed before the activation dialog opens.
                        presenter.viewState.sendActivateResult()
                        presenter.viewState.closeDialog()
                        val description = presenter.context
                            .getString(R.string.paywall_successful_pro_version)
                        presenter.viewState.showActivated(
                            presenter.context.getColorCompat(R.color.background_pro),
                            description
                        )
                    } else {
                        presenter.viewState.showError(
                            presenter.context.getString(
                                R.string.sign_in_error_subscription_not_active
                            )
                        )
                    }
                }
                .launchIn(presenter.presenterScope)
        } else {
            presenter.viewState
                .showError(presenter.context.getString(R.string.sign_in_error_subscription_by_email))
            presenter.viewState.setLoading(false)
        }
        // This is returned both after launching and for empty input, so callers get only the input
        // back and never the status, even while the check may still be running.
        return flowOf(input)
    }
}
