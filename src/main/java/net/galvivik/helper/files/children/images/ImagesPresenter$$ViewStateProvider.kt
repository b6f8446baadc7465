/*
 * Gives Moxy a RecyclerViewState as the view state of ImagesPresenter, in place of the files view
 * state.
 */
package net.galvivik.helper.files.children.images

import recycler.RecyclerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ImagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RecyclerViewState()
    }
}
