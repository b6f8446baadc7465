package net.galvivik.helper.files.children.audio

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import recycler.RecyclerViewState

class `AudioPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new RecyclerViewState, so no instance is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return RecyclerViewState()
    }

}
