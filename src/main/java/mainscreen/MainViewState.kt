package mainscreen

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.main.presenter.MainView
import dalnenia.Outcome
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy view state for the main screen: each call is recorded with its view's strategy and passed to the attached views. */
class MainViewState : MvpViewState<MainView>(), MainView {

    private class Command(name: String, strategy: Class<out StateStrategy>, val action: (MainView) -> Unit) :
        ViewCommand<MainView>(name, strategy) {
        override fun apply(view: MainView) = action(view)
    }

    private fun send(name: String, strategy: Class<out StateStrategy>, action: (MainView) -> Unit) {
        val command = Command(name, strategy, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    private fun once(name: String, action: (MainView) -> Unit) = send(name, OneExecutionStateStrategy::class.java, action)

    override fun showPromo(promoData: Outcome) = send("showPromo", AddToEndSingleStrategy::class.java) { it.showPromo(promoData) }

    override fun restoreState(state: Bundle) = send("restoreState", AddToEndSingleStrategy::class.java) { it.restoreState(state) }

    override fun showDialog(updateDialog: DialogFragment) = once("showDialog") { it.showDialog(updateDialog) }

    override fun showRateDialog() = once("showRateDialog") { it.showRateDialog() }

    override fun openIntent(intent: Intent) = once("openIntent") { it.openIntent(intent) }

    override fun setLoading(flag: Boolean) = once("setLoading") { it.setLoading(flag) }

    override fun hideProgress() = once("hideProgress") { it.hideProgress() }

    override fun setBannerVisible(flag: Boolean) = once("setBannerVisible") { it.setBannerVisible(flag) }

    override fun setFabVisible(flag: Boolean) = once("setFabVisible") { it.setFabVisible(flag) }

    override fun showEmptyState() = once("showEmptyState") { it.showEmptyState() }
}
