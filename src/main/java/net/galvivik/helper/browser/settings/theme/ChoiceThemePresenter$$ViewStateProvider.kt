package net.galvivik.helper.browser.settings.theme

import app.theme.view.ThemeChoiceViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `ChoiceThemePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Must implement ChoiceThemeView, since the presenter calls its check methods on this state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ThemeChoiceViewState()

}
