package net.galvivik.helper.browser.settings.download_path

import app.downloadpath.FileMoveViewStateImpl
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `ChangeDownloadPathPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * The presenter calls showFreeSpace and showSdcardSize on this state, so it must implement
     * ChangeDownloadPathView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = FileMoveViewStateImpl()

}
