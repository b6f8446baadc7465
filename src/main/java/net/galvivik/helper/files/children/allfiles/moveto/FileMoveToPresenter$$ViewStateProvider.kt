/*
 * Gives Moxy a new FilesViewState from each getViewState call; no instance is kept or shared
 * between calls.
 */
package net.galvivik.helper.files.children.allfiles.moveto

import app.files3.FilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FileMoveToPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FilesViewState()
    }

}
