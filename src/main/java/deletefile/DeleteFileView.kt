/*
 * Declares the delete dialog's view commands for Moxy. For AddToEndSingle commands (progress and
 * error), only the latest call of each method is kept and replayed. OneExecution commands run once
 * and are not replayed.
 */
package deletefile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * @see [net.galvivik.helper.feature.delete.DeleteFilePresenter]
 */
interface DeleteFileView : MvpView {

    @AddToEndSingle
    fun setProgressVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showErrorMessage(message: String)

    @OneExecution
    fun showEmptyState()

    @OneExecution
    fun showFilesDeleted(requestKey: String, files: List<String>)

    @OneExecution
    fun dismiss()

}
