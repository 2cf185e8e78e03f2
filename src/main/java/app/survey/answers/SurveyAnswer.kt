package app.survey.answers

import localization.LocalizableString

/** One answer of a survey question: a choice, an open text field, or a group of further answers. */
sealed interface SurveyAnswer {
    val id: String
    val text: LocalizableString

    data class ChoiceAnswer(override val id: String, override val text: LocalizableString) : SurveyAnswer

    data class TextAnswer(override val id: String, override val text: LocalizableString) : SurveyAnswer

    data class GroupAnswer(
        override val id: String,
        override val text: LocalizableString,
        val subAnswers: List<SurveyAnswer>,
    ) : SurveyAnswer
}
