/*
 * Converts a SurveyAnswer tree into SurveyAnswer2 values, resolving each text through the given
 * translations and keeping each id unchanged.
 */
@file:JvmName("QuestionMapper")

package app.survey.answers

import localization.LocalizedStrings
import localization.resolve

/**
 * Group answers recurse into their sub-answers in list order, so nesting depth and ordering carry
 * over to the result.
 */
fun SurveyAnswer.mapQuestion(translations: LocalizedStrings): SurveyAnswer2 {
    return when (this) {
        is SurveyAnswer.ChoiceAnswer -> SurveyAnswer2.ChoiceAnswer(id, text.resolve(translations))
        is SurveyAnswer.GroupAnswer -> SurveyAnswer2.GroupedAnswer(
            id,
            text.resolve(translations),
            subAnswers.map { it.mapQuestion(translations) })
        is SurveyAnswer.TextAnswer -> SurveyAnswer2.TextAnswer(id, text.resolve(translations))
    }
}
