package net.galvivik.helper.subscription.brirebex

import app.payinru.PayInRuViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the "$$ViewStateProvider" suffix on the presenter's class name.
open class `PayInRuPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a fresh PayInRuViewState; nothing is cached or shared here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PayInRuViewState()
}
