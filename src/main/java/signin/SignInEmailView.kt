/*
 * Declares the view commands the presenter sends. Moxy replays the latest AddToEndSingle commands
 * to a reattached view, while OneExecution commands run only once.
 */
package signin

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SignInEmailView : MvpView {

    @OneExecution
    fun closeDialog()

    @AddToEndSingle
    fun showError(msg: String)

    @OneExecution
    fun sendActivateResult()

    @OneExecution
    fun showActivated(color: Int, description: String)

    @AddToEndSingle
    fun setLoading(loading: Boolean)

}
