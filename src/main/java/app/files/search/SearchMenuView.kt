/*
 * Commands the search menu presenter sends; @OneExecution runs each once without replay.
 */
package app.files.search

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SearchMenuView : MvpView {

    fun shareFiles(paths: List<String>)

    fun close()

    fun openPickerDialog(requestKey: String, paths: List<String>)

    fun showFileInFolder(path: String)
}
