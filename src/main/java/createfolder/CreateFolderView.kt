/*
 * Create-folder view contract: close and result run once, while the last name error is kept and
 * replayed on re-attach.
 */
package createfolder

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface CreateFolderView : MvpView {

    @OneExecution
    fun closeDialog()

    @AddToEndSingle
    fun showNameError(messageRes: Int?)

    @OneExecution
    fun sendResult(newPath: String, requestKey: String)
}
