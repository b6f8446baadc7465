/*
 * Commands the presenter sends to the support screen; OneExecution makes Moxy run each once, not
 * replay it after reattach.
 */
package app.support

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SupportView : MvpView {
    @OneExecution
    fun showCopySnackbar()

    @OneExecution
    fun openActivity(intent: Intent)

    @OneExecution
    fun goBack()
}
