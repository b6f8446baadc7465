package purchase

import analytics.AnalyticsManager
import app.survey.OptionLabelGetter
import app.survey.SurveyOption

/** Sends the survey's answers: each option's label with whether it was checked. */
class SurveyAnswersStore(private val analytics: AnalyticsManager) {

    fun send(answers: Map<SurveyOption, Boolean>) {
        analytics.logEvent("subscription_survey", SurveyOption.values().associate { OptionLabelGetter(it) to (answers[it] == true) })
    }
}
