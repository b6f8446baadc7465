package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.example.savefromNew.R

import app.extensions.setBackgroundTint
import net.galvivik.helper.browser.tutorial.TutorialPresenter
import net.galvivik.helper.databinding.DialogTutorialBinding

import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class TutorialDialog : MvpAppCompatDialogFragment(),
    TutorialView {

    /**
     * Binds to the view returned by onCreateView, so it is only usable from onViewCreated until
     * that view is destroyed.
     */
    private val binding by viewBinding(DialogTutorialBinding::bind)

    val presenter: TutorialPresenter by moxyPresenter {
        get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Dim the screen behind the tutorial overlay
        dialog?.window?.apply {
            // Assigning the attributes back through the setter makes the window apply the new dim;
            // changing the returned object alone may not.
            attributes = attributes.apply {
                dimAmount = 0.6f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
        return inflater.inflate(R.layout.dialog_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bottomNavigation.selectedItemId = R.id.navigation_files
        binding.bottomNavigation.setBackgroundTint(android.R.color.white)
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
        binding.ivClose.setOnClickListener { presenter.onCloseClicked() }
    }

    override fun setSectionVisibility(
        isHomeVisible: Boolean,
        isDownloadVisible: Boolean,
        isFilesVisible: Boolean,
        isYoutubeVisible: Boolean
    ) = with(binding) {
        clHome.isVisible = isHomeVisible
        clDownload.isVisible = isDownloadVisible
        clFiles.isVisible = isFilesVisible
        clYoutube.isVisible = isYoutubeVisible
    }

    override fun highlightFirstDot() = with(binding) {
        ivFirstDot.setBackgroundTint(android.R.color.white)
    }

    override fun highlightSecondDot() = with(binding) {
        ivSecondDot.setBackgroundTint(android.R.color.white)
    }

    override fun highlightThirdDot() = with(binding) {
        ivThirdDot.setBackgroundTint(android.R.color.white)
    }

    override fun highlightFourthDot() = with(binding) {
        ivFourthDot.setBackgroundTint(android.R.color.white)
    }

    /**
     * The highlight methods tint only one dot and never clear the others, so this must run before
     * a new dot is highlighted.
     */
    override fun resetDots() = with(binding) {
        ivFirstDot.setBackgroundTint(R.color.controls_disabled)
        ivSecondDot.setBackgroundTint(R.color.controls_disabled)
        ivThirdDot.setBackgroundTint(R.color.controls_disabled)
        ivFourthDot.setBackgroundTint(R.color.controls_disabled)
    }

    override fun setFourthDotVisible(isVisible: Boolean) = with(binding) {
        ivFourthDot.isVisible = isVisible
    }

    override fun close() = dismiss()

    override fun showGotItButton() = with(binding) {
        btnNext.text = resources.getText(R.string.onboarding_got_it)
        // Replaces the next-step listener, so on the last step the button closes the dialog
        // instead of advancing.
        btnNext.setOnClickListener { presenter.onCloseClicked() }
    }

    /**
     * DialogFragment reads this theme when it builds the dialog, before onCreateView runs.
     */
    override fun getTheme(): Int = R.style.TooltipDialogStyle
}
