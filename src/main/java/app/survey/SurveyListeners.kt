package app.survey

import android.view.View
import android.widget.CompoundButton

/** A checked or cleared option goes to the dialog's presenter. */
class OptionCheckListener(private val dialog: SurveyDialog, private val option: SurveyOption) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.presenter.onAnswerChanged(option to isChecked)
    }
}

class FeaturesCheckListener(dialog: SurveyDialog) :
    CompoundButton.OnCheckedChangeListener by OptionCheckListener(dialog, SurveyOption.FEATURES)

class PreviewCheckListener(dialog: SurveyDialog) :
    CompoundButton.OnCheckedChangeListener by OptionCheckListener(dialog, SurveyOption.PREVIEW)

class ContinueClickListener(private val dialog: SurveyDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.presenter.onContinueClicked()
    }
}
