/*
 * Gives Moxy a new RenameViewState to hold the RenameView commands for RenameFilePresenter.
 */
package net.galvivik.helper.files.dialogs.rename

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import renamedialog.RenameViewState

class `RenameFilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return RenameViewState()
    }

}
