/*
 * Moxy view contract for the PDF screen. AddToEndSingle commands keep only their latest call for
 * replay, while OneExecution commands run once and are not replayed.
 */
package pdf

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PdfViewerView : MvpView {

    @AddToEndSingle
    fun showTitle(title: String)

    @AddToEndSingle
    fun showPdf(title: String)

    @OneExecution
    fun showShareDialog(title: String)

    @OneExecution
    fun closeScreen()

    @AddToEndSingle
    fun showShareButton()
}
