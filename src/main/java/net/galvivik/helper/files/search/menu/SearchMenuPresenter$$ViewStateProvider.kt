/*
 * Gives Moxy the view state for this presenter: each getViewState call returns a new
 * ShareViewState.
 */
package net.galvivik.helper.files.search.menu

import app.files.search.ShareViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SearchMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> = app.files.search.ShareViewState()
}
