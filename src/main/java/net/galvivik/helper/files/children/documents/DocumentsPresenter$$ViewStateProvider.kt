package net.galvivik.helper.files.children.documents

import allfiles.AllFilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies AllFilesViewState to Moxy for DocumentsPresenter, the same view state the downloads tab
 * uses.
 */
open class `DocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AllFilesViewState()
    }
}
