package net.galvivik.helper.subscription

import app.subscription.SubscriptionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this provider up by the presenter's class name
class `SubscriptionPricesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SubscriptionViewState()
}
