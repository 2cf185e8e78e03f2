package survey.ui

/**
 * Represents a single answer option in a survey question.
 *
 * @param id Unique identifier for this answer
 * @param text Display text for the answer
 * @param isOpenField Whether this answer is an open field
 */
data class SurveyAnswer(
    val id: String,
    val text: String,
    val isOpenField: Boolean
)
