/*
 * Hands Moxy a new MainViewState each time it asks for this presenter's view state.
 */
package net.galvivik.helper.main

import mainscreen.MainViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MainViewState()
    }
}
