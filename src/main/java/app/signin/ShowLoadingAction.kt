/*
 * Shows the loading indicator on the view each time it is invoked, whatever the argument.
 */
package app.signin

import net.galvivik.helper.subscription.auth.google.SignInPresenter

class ShowLoadingAction(
    private val presenter: SignInPresenter
) {

    suspend operator fun invoke(each: Any?) {
        presenter.viewState.setLoading(loading = true)
    }

}
