/*
 * Lets a presenter set the survey's continue button and close the dialog.
 */
package app.survey

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SurveyView : MvpView {
    /**
     * Keeps only the latest state and replays it when the view reattaches.
     */
    @AddToEndSingle
    fun setContinueState(tint: Int, enabled: Boolean)

    /**
     * Runs once and is not replayed after the view is recreated.
     */
    @OneExecution
    fun closeDialog()
}
