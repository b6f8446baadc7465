/*
 * Shows the survey dialog. Its three checkboxes and its continue button get listeners that hold
 * this dialog. The Moxy presenter, taken from Koin, reaches back through SurveyView to set the
 * button's enabled state and tint, or to dismiss the dialog.
 */
package app.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.setBackgroundTint
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.DialogSurveyBinding
import net.galvivik.helper.subscription.interview.SurveyPresenter
import org.koin.android.ext.android.get

class SurveyDialog : MvpAppCompatDialogFragment(), SurveyView {

    /**
     * The binding attaches to the view inflated in onCreateView, so it can be used only after that
     * view exists.
     */
    private val binding by viewBinding(DialogSurveyBinding::bind)

    /**
     * moxyPresenter keeps the presenter across configuration changes, and Koin's get builds it.
     */
    internal val presenter by moxyPresenter { get<SurveyPresenter>() }

    override fun getTheme(): Int = R.style.TooltipDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_survey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only this listener is given its SurveyOption explicitly; the other two take just the
        // dialog.
        binding.cbExpensive.setOnCheckedChangeListener(
            OptionCheckListener(this, SurveyOption.EXPENSIVE)
        )
        binding.cbFreeFeatures.setOnCheckedChangeListener(FeaturesCheckListener(this))
        binding.cbPreview.setOnCheckedChangeListener(PreviewCheckListener(this))
        binding.btnContinue.setOnClickListener(ContinueClickListener(this))
    }

    override fun setContinueState(tint: Int, enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
        binding.btnContinue.setBackgroundTint(tint)
    }

    override fun closeDialog() {
        dismiss()
    }
}
