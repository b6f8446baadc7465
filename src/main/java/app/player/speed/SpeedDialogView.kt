/*
 * Moxy view commands for the speed dialog: each runs once, except that the latest icon update is
 * replayed.
 */
package app.player.speed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
internal interface SpeedDialogView : MvpView {
    fun dismissSafely()
    fun dismissDialog()
    @AddToEndSingle
    fun showSpeedIcon(speed: Float)
}
