/*
 * Presenter commands for the disable-ads dialog, each run once, never replayed.
 */
package app.ads3

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface DisableAdsView : MvpView {

    @OneExecution
    fun showPaywall(redirectFrom: String)

    @OneExecution
    fun showSignInDialog()

    @OneExecution
    fun close()

}
