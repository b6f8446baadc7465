/*
 * Commands for the menu view: Moxy keeps the latest call of each AddToEndSingle method and replays
 * it to a recreated view, while close runs once without replay.
 */
package app.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DownloadsMenuView : MvpView {

    @AddToEndSingle
    fun showDownloadingState()

    @AddToEndSingle
    fun showRetryState()

    @AddToEndSingle
    fun showPauseState()

    @AddToEndSingle
    fun showResumeState()

    @AddToEndSingle
    fun hideAllActions()

    @AddToEndSingle
    fun hideActionsExceptRemove()

    @OneExecution
    fun close()
}
