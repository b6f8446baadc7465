/*
 * Lists the commands `FilesMenuPresenter` can send to `AllFilesDialog`, and each command's Moxy
 * strategy decides whether it is replayed when the view reattaches.
 */
package app.files.dialog

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface AllFilesView : MvpView {

    /**
     * `OneExecution` commands run once and are not replayed on reattach, so a dialog, result or
     * dismissal does not repeat.
     */
    @OneExecution
    fun exit()

    @OneExecution
    fun convert(position: Int, requestKey: String)

    /**
     * Only the latest call is kept and replayed on reattach.
     */
    @AddToEndSingle
    fun displayConvertButton(flag: Boolean)

    @OneExecution
    fun sendResultSelect(position: Int, requestKey: String)

    @OneExecution
    fun showDeleteDialog(requestKey: String, paths: List<String>)

    @OneExecution
    fun showRenameDialog(position: Int, name: String, path: String, requestKey: String)

    @OneExecution
    fun showSharingDialog(requestKey: String, paths: List<String>)

    @OneExecution
    fun showFileInfoDialog(
        extension: String,
        path: String,
        date: String,
        weight: String,
        duration: String,
        size: String,
        image: Int
    )

    @OneExecution
    fun hideSharing()

}
