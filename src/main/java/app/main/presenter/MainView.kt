/*
 * Lists commands for the main screen. Only `showPromo` and `restoreState` are replayed on
 * reattach. The loading, banner, FAB and empty-state commands run once, so a recreated view does
 * not receive them.
 */
package app.main.presenter

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import dalnenia.Outcome

interface MainView : MvpView {

    @AddToEndSingle
    fun showPromo(promoData: Outcome)

    @AddToEndSingle
    fun restoreState(state: Bundle)

    @OneExecution
    fun showDialog(updateDialog: DialogFragment)

    @OneExecution
    fun showRateDialog()

    @OneExecution
    fun openIntent(intent: Intent)

    @OneExecution
    fun setLoading(flag: Boolean)

    @OneExecution
    fun hideProgress()

    @OneExecution
    fun setBannerVisible(flag: Boolean)

    @OneExecution
    fun setFabVisible(flag: Boolean)

    @OneExecution
    fun showEmptyState()

}
