/*
 * Maps a SurveyOption to its label string, for example FEATURES to "free_features".
 */
package app.survey

val OptionLabelGetter: (SurveyOption) -> String = { it.label }
