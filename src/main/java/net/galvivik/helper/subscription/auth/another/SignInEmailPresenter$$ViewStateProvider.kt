package net.galvivik.helper.subscription.auth.another

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import signin.SignInEmailViewState

// Moxy looks this provider up by the presenter's class name
class `SignInEmailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SignInEmailViewState()
}
