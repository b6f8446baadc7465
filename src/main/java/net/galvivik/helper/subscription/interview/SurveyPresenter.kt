package net.galvivik.helper.subscription.interview

import analytics.AnalyticsManager
import com.example.savefromNew.R
import moxy.MvpPresenter
import app.survey.SurveyOption
import app.survey.SurveyView
import tracking.SurveyAnalytics
import tuples.Pair2

class SurveyPresenter(
	private val preferences: AnalyticsManager,
	private val analytics: SurveyAnalytics
) : MvpPresenter<SurveyView>() {

	private val answers: MutableMap<SurveyOption, Boolean> = mutableMapOf()

	fun onAnswerChanged(answer: Pair2<out SurveyOption, Boolean>) {
		answers[answer.first] = answer.second
		// Submitting is only possible while at least one option is checked
		if (answers.filterValues { it }.isNotEmpty()) {
			viewState.setSubmitState(R.color.primary, true)
		} else {
			viewState.setSubmitState(R.color.controls_disabled, false)
		}
	}

}
