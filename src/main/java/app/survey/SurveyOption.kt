/*
 * Lists the survey answers, each carrying the label string that OptionLabelGetter returns.
 */
package app.survey

enum class SurveyOption(val label: String) {
    EXPENSIVE("expensive"),
    FEATURES("free_features"),
    PREVIEW("need_preview")
}
