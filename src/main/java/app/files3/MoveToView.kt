/*
 * Commands for the move-to screen. Unannotated methods inherit @OneExecution. The three
 * @AddToEndSingle methods keep only their latest call for replay.
 */
package app.files3

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface MoveToView : MvpView {

    @AddToEndSingle
    fun showItems(type: Int, items: List<Any>, isLinearLayoutType: Boolean)

    @AddToEndSingle
    fun showItemCount(count: Int)

    @AddToEndSingle
    fun showFileInfo(parentName: String, parentPath: String)

    fun showDestinationPath(path: String)

    fun showMessage(message: String)

    fun close()

    fun showLoading()
}
