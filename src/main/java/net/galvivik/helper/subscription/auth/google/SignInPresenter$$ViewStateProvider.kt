package net.galvivik.helper.subscription.auth.google

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.signin.SignInViewState

// Moxy looks this provider up by the presenter's class name
class `SignInPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return SignInViewState()
	}
}
