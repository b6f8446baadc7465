/*
 * Commands the sort presenter sends to the dialog: check states are replayed, closing runs once.
 */
package sortdialog

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SortView : MvpView {

    @AddToEndSingle fun clearSortChecks()

    @AddToEndSingle fun setSortChecked(sortType: SortType)

    @OneExecution fun closeDialog()
}
