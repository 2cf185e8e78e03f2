package app.survey.answers

import localization.LocalizableString

/** One question of a survey, its texts still to be localized (see toPresentation). */
data class SurveyQuestion(
    val identifier: String,
    val text: LocalizableString,
    val description: LocalizableString?,
    val assetUrl: String?,
    val answers: List<SurveyAnswer>,
)
