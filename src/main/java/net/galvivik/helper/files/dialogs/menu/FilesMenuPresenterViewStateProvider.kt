/*
 * Gives Moxy a new FilesMenuViewState to hold the view commands for FilesMenuPresenter.
 */
package net.galvivik.helper.files.dialogs.menu

import app.files.dialog.FilesMenuViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilesMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FilesMenuViewState()
    }

}
