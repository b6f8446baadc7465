/*
 * Hosts the onboarding screen. The presenter, taken from Koin through Moxy, decides which slide to
 * show, and this activity renders it into the bound views and carries out close and navigation
 * commands. Button clicks go back to presenter.next(), which moves through the slides.
 */
package net.galvivik.helper.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import net.galvivik.helper.main.MainActivity
import app.onboarding.view.DialogView
import app.onboarding.view.OnboardingSwitchListener
import org.koin.android.ext.android.get

class OnboardingActivity : MvpAppCompatActivity(R.layout.activity_onboarding), DialogView {

    private val binding by viewBinding(BindingFactory())

    val presenter by moxyPresenter {
        get<OnBoardingPresenter>()
    }

    override fun showEmptyState() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun setSelectedSort(imageRes: Int) {
        binding.ivImage.setImageResource(imageRes)
    }

    override fun close() {
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Listeners are set after super.onCreate because the layout passed to the constructor is
        // only in place by then, and the binding needs it.
        binding.btnNext.setOnClickListener { presenter.next() }
        binding.switchTheme.setOnCheckedChangeListener(OnboardingSwitchListener(this))
    }

    override fun showDialog(
        title: String,
        subTitle: String,
        buttonText: String,
        showThemeSwitch: Boolean
    ) {
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subTitle
        binding.btnNext.text = buttonText
        binding.switchTheme.isVisible = showThemeSwitch
    }
}
