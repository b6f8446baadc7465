/*
 * Lists the commands the rename presenter sends to the dialog. Moxy keeps only the latest error
 * and replays it to a recreated view, while each of the other commands runs once.
 */
package renamedialog

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface RenameView : MvpView {

    @OneExecution
    fun setNameText(name: String)

    @AddToEndSingle
    fun showNameError(@StringRes messageId: Int?)

    @OneExecution
    fun sendResult(position: Int, name: String, requestKey: String)

    @OneExecution
    fun closeDialog()
}
