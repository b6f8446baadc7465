package net.galvivik.helper.files.children.documents

import filesview.`FilesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the files view state (FilesView$$State) to Moxy for DocumentsPresenter, the same view state the downloads tab
 * uses.
 */
open class `DocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilesView$$State`()
    }
}
