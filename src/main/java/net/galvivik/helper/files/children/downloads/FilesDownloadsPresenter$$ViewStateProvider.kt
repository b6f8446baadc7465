package net.galvivik.helper.files.children.downloads

import filesview.`FilesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the files view state (FilesView$$State) to Moxy for FilesDownloadsPresenter, matching the documents tab.
 */
open class `FilesDownloadsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilesView$$State`()
    }
}
