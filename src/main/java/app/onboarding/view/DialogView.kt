/*
 * Moxy view contract for a dialog: the sort selection and dialog content are replayed as the
 * latest state, while the empty state and close run once.
 */
package app.onboarding.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface DialogView : MvpView {

    @AddToEndSingle
    fun setSelectedSort(id: Int)

    @AddToEndSingle
    fun showDialog(
        title: String,
        content: String,
        button: String,
        isCancelable: Boolean
    )

    fun showEmptyState()

    fun close()
}
