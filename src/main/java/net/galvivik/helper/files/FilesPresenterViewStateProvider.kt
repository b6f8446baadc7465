/*
 * Returns a new FilesViewState on each getViewState call, which Moxy uses as the view state for
 * the presenter.
 */
package net.galvivik.helper.files

import app.files.FilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the [MvpViewState] implementation used by [FilesPresenter].
 */
class `FilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FilesViewState()
    }
}
