package net.galvivik.helper.browser.tutorial

import app.tutorial.TutorialViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this provider up by the presenter's name plus "$$ViewStateProvider".
open class `TutorialPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so two presenters never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = TutorialViewState()
}
