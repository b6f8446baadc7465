/*
 * Gives Moxy a new FilesView state object for AllFilesPresenter on every getViewState call.
 */
package net.galvivik.helper.files.children.allfiles

import filesview.`FilesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AllFilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilesView$$State`()
    }
}
