package net.galvivik.helper.browser.settings

import app.download.path.DownloadPathViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * The presenter calls setDownloadPath on this state, so it must implement SettingsView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = DownloadPathViewState()

}
