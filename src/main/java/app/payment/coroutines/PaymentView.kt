/*
 * Moxy view contract for the payment screen; each annotation sets how its command is replayed.
 */
package app.payment.coroutines

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaymentView : MvpView {
    /**
     * Only the latest call is kept, so a reattached view gets the last loading state.
     */
    @AddToEndSingle
    fun setLoading(is_loading: Boolean)

    @OneExecution
    fun showUrl(url: String)

    @OneExecution
    fun hideProgress()

    @OneExecution
    fun showError(errorMessage: String)

    @OneExecution
    fun close()

    @AddToEndSingle
    fun setSubmitEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun showInfoMessage(info: String)
}
