/*
 * Turns a signed-in Google account into a subscription check. It fetches the invoice id for the
 * account's email, stores it, then starts status observation, all as one flow launched in the
 * presenter's scope.
 */
package app.signin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapConcat
import subscription.InvoiceIdByEmailFetch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import moxy.presenterScope
import net.galvivik.helper.subscription.auth.google.SignInPresenter

class GoogleAccountHandler(
    private val presenter: SignInPresenter
) : (GoogleSignInAccount) -> Unit {

    override fun invoke(userAccount: GoogleSignInAccount) {
        // An account without an email ends here, with nothing started and no loading shown.
        val customerEmail = userAccount.email ?: return

        callbackFlow { InvoiceIdByEmailFetch(presenter.authUseCase, customerEmail)(this) }
            .onStart(ShowLoadingAction(presenter)::invoke)
            .flatMapConcat(InvoiceIdFlowBuilder(presenter, customerEmail)::invoke)
            .flatMapConcat(InvoiceIdSaveHandler(presenter, customerEmail)::invoke)
            .launchIn(presenter.presenterScope)
    }

}
