package splashview

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state of the splash: every call runs once, on the view attached now or the next one.
 */
class SplashViewState : MvpViewState<SplashView>(), SplashView {

    private fun command(tag: String, action: (SplashView) -> Unit) {
        val command = object : ViewCommand<SplashView>(tag, OneExecutionStateStrategy::class.java) {
            override fun apply(view: SplashView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun openMainScreen() = command("openMainScreen") { it.openMainScreen() }

    override fun openOnboarding() = command("openOnboarding") { it.openOnboarding() }

    override fun launchIntent(intent: Intent) = command("launchIntent") { it.launchIntent(intent) }

    override fun closeScreen() = command("closeScreen") { it.closeScreen() }
}
