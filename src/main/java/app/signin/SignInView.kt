/*
 * Lists the commands the sign-in presenter sends to its view. Moxy strategies decide which
 * commands are replayed after the view is recreated.
 */
package app.signin

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SignInView : MvpView {

    fun showSubscriptionSheet()

    fun launchSignInIntent(signInIntent: Intent)

    fun close()

    /**
     * The latest error and loading state are replayed to a recreated view.
     */
    @AddToEndSingle
    fun showError(msg: String)

    @AddToEndSingle
    fun setLoading(loading: Boolean)

    fun showSubscriptionActivated(textColor: Int, description: String)

    @OneExecution
    fun notifyHomeSubscriptionActivated()

}
