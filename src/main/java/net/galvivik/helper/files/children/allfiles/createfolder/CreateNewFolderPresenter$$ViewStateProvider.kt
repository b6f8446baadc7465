/*
 * Gives Moxy a new CreateFolderViewState from each getViewState call, so no view-state instance is
 * reused between calls.
 */
package net.galvivik.helper.files.children.allfiles.createfolder

import createfolder.CreateFolderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateNewFolderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CreateFolderViewState()
    }
}
