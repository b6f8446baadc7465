package chooser

import content.Content
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy view state for the chooser: each call is recorded with its view's strategy and passed to the attached views. */
class ChooserViewState : MvpViewState<ChooserView>(), ChooserView {

    private class Command(name: String, strategy: Class<out StateStrategy>, val action: (ChooserView) -> Unit) :
        ViewCommand<ChooserView>(name, strategy) {
        override fun apply(view: ChooserView) = action(view)
    }

    private fun send(name: String, strategy: Class<out StateStrategy>, action: (ChooserView) -> Unit) {
        val command = Command(name, strategy, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun dismissView() = send("dismissView", OneExecutionStateStrategy::class.java) { it.dismissView() }

    override fun setSelectAll(selectAll: Boolean) =
        send("setSelectAll", AddToEndSingleStrategy::class.java) { it.setSelectAll(selectAll) }

    override fun showFileDialog(content: Content) =
        send("showFileDialog", OneExecutionStateStrategy::class.java) { it.showFileDialog(content) }

    override fun showVariants(variants: List<Any>) =
        send("showVariants", AddToEndSingleStrategy::class.java) { it.showVariants(variants) }

    override fun setTitle(titleRes: Int) = send("setTitle", AddToEndSingleStrategy::class.java) { it.setTitle(titleRes) }
}
