package net.galvivik.helper.files.children.video

import recycler.RecyclerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies RecyclerViewState to Moxy for VideoPresenter, as for the audio and images tabs.
 */
open class `VideoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RecyclerViewState()
    }
}
