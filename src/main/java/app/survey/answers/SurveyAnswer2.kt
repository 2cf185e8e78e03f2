/*
 * Models survey answers as a closed set of choice, free-text and grouped answers, each with an id
 * and text.
 */
package app.survey.answers

sealed interface SurveyAnswer2 : Localized {

    data class ChoiceAnswer(override val id: String, override val text: String) : SurveyAnswer2

    data class TextAnswer(override val id: String, override val text: String) : SurveyAnswer2

    /**
     * Sub-answers may themselves be groups, so reaching every leaf answer requires recursion.
     */
    data class GroupedAnswer(
        override val id: String,
        override val text: String,
        val subAnswers: List<SurveyAnswer2>
    ) : SurveyAnswer2
}
