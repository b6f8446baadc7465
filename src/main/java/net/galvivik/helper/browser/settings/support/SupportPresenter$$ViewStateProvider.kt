package net.galvivik.helper.browser.settings.support

import app.support.SupportViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Must implement SupportView, the view type this presenter is declared with.
     */
    override fun getViewState(): MvpViewState<out MvpView> = SupportViewState()

}
