/*
 * Callbacks the download-path presenter drives. Moxy replays the latest call of each show method
 * to a recreated view.
 */
package app.downloadpath

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface ChangeDownloadPathView : MvpView {
    fun showPathPicker(paths: List<String>)
    fun showFreeSpace(size: String)
    fun showSdcardSize(size: String, visible: Boolean)

    @OneExecution
    fun close()
}
