/*
 * Gives Moxy a new SearchViewState to hold the SearchView commands for SearchPresenter.
 */
package net.galvivik.helper.files.search

import files.search.SearchViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SearchViewState()
    }

}
