package net.galvivik.helper.files.children.downloads

import allfiles.AllFilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies AllFilesViewState to Moxy for FilesDownloadsPresenter, matching the documents tab.
 */
open class `FilesDownloadsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AllFilesViewState()
    }
}
