/*
 * Gives Moxy a new BrowserViewState for BrowserPresenter on every getViewState call.
 */
package net.galvivik.helper.browser.browser

import browser.BrowserViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BrowserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BrowserViewState()
}
