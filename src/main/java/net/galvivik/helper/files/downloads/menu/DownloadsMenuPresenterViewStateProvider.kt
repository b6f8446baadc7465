/*
 * Gives Moxy a new ConversionViewState as the view state for DownloadsMenuPresenter.
 */
package net.galvivik.helper.files.downloads.menu

import app.view.ConversionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadsMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ConversionViewState()
    }

}
