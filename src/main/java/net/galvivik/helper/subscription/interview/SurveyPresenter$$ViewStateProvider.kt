package net.galvivik.helper.subscription.interview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import survey.SurveyViewState

// Moxy looks this provider up by the presenter's class name
class `SurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return SurveyViewState()
	}
}
