package survey

import app.survey.SurveyView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy view state of SurveyView: the continue state is replayed, closing runs once. */
class SurveyViewState : MvpViewState<SurveyView>(), SurveyView {

    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (SurveyView) -> Unit) {
        val command = object : ViewCommand<SurveyView>(tag, strategy) {
            override fun apply(view: SurveyView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun setContinueState(tint: Int, enabled: Boolean) =
        apply("setContinueState", AddToEndSingleStrategy::class.java) { it.setContinueState(tint, enabled) }

    override fun closeDialog() = apply("closeDialog", OneExecutionStateStrategy::class.java) { it.closeDialog() }
}
