package app.files.dialog

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * OneExecution commands run once and are then dropped. For AddToEndSingle, only the latest call of
 * each method is kept and replayed to a re-attached view.
 */
interface AllFilesView : MvpView {

    @OneExecution
    fun close()

    /**
     * Because the strategy is AddToEndSingle, a recreated view receives the last delete result
     * again.
     */
    @AddToEndSingle
    fun sendDeleteResult(position: Int, requestKey: String)

    @AddToEndSingle
    fun setConvertVisible(flag: Boolean)

    @AddToEndSingle
    fun sendRenameResult(position: Int, requestKey: String)

    @OneExecution
    fun showDeleteDialog(requestKey: String, paths: List<String>)

    @OneExecution
    fun showRenameDialog(position: Int, name: String, path: String, requestKey: String)

    @OneExecution
    fun showMoveDialog(requestKey: String, paths: List<String>)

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
    fun hideShareButton()

}
