/*
 * Moxy view contract that the presenter calls to show or dismiss the tooltip.
 */
package app.tooltip.ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface TooltipsView : MvpView {
    /**
     * Kept in the view state, so a recreated view shows the tooltip again.
     */
    @AddToEndSingle
    fun showTooltip()

    /**
     * Runs once and is not replayed to views that reattach.
     */
    @OneExecution
    fun close()
}
