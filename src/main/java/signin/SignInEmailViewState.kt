package signin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy view state of SignInEmailView: loading and the last error are replayed, the rest run once. */
class SignInEmailViewState : MvpViewState<SignInEmailView>(), SignInEmailView {

    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (SignInEmailView) -> Unit) {
        val command = object : ViewCommand<SignInEmailView>(tag, strategy) {
            override fun apply(view: SignInEmailView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun closeDialog() = apply("closeDialog", OneExecutionStateStrategy::class.java) { it.closeDialog() }

    override fun showError(msg: String) = apply("showError", AddToEndSingleStrategy::class.java) { it.showError(msg) }

    override fun sendActivateResult() = apply("sendActivateResult", OneExecutionStateStrategy::class.java) { it.sendActivateResult() }

    override fun showActivated(color: Int, description: String) =
        apply("showActivated", OneExecutionStateStrategy::class.java) { it.showActivated(color, description) }

    override fun setLoading(loading: Boolean) = apply("setLoading", AddToEndSingleStrategy::class.java) { it.setLoading(loading) }
}
