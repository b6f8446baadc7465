/*
 * Gives Moxy a new SortViewState to hold the SortView commands for SortPresenter.
 */
package net.galvivik.helper.files.dialogs.sort

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import sortdialog.SortViewState

class `SortPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SortViewState()
    }

}
