package splashview

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SplashView : MvpView {
    fun openMainScreen()

    fun openOnboarding()

    fun launchIntent(intent: Intent)

    fun closeScreen()
}
