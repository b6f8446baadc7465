/*
 * Gives Moxy a new FileInfoViewState to hold the FileInfoView commands for FileInfoPresenter.
 */
package net.galvivik.helper.files.dialogs.info

import fileinfo.dialog.FileInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FileInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FileInfoViewState()
    }

}
