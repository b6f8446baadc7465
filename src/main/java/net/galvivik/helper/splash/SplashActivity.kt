/*
 * Shows the system splash screen and leaves every routing decision to the presenter, carrying out
 * its commands by starting the chosen activity or finishing itself.
 */
package net.galvivik.helper.splash

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import net.galvivik.helper.main.MainActivity
import net.galvivik.helper.onboarding.OnboardingActivity
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import splashview.SplashView

class SplashActivity : MvpAppCompatActivity(), SplashView {

    private val presenter by moxyPresenter {
        // Falls back to an empty bundle, so the presenter always receives non-null arguments
        // whether or not the launch intent has extras.
        get<SplashPresenter> { parametersOf(intent.extras ?: Bundle.EMPTY) }
    }

    override fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun openOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java))
    }

    override fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun closeScreen() {
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires; the exit
        // listener removes the splash view at once.
        installSplashScreen().apply {
            setOnExitAnimationListener { it.remove() }
        }
        super.onCreate(bundle)
    }
}
