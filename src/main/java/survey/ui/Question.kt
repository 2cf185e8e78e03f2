/*
 * Holds one survey question's display fields, its answer choices, the picked choice's index, and
 * its position through questionIndex, questionCount and depth.
 */
package survey.ui

/**
 * An out-of-range selectedAnswerIndex also gives an empty selectedAnswerId, because getOrNull
 * returns null; index 5 with three answers yields an empty id.
 */
data class Question constructor(val id: String,
                                val title: String,
                                val description: String?,
                                val answers: List<SurveyAnswer>,
                                val subtitle: String?,
                                val imageResId: Int,
                                val selectedAnswerIndex: Int?,
                                val questionCount: Int,
                                val questionIndex: Int,
                                val depth: Int) {
    /** The id of the picked answer, empty while none is picked. */
    val selectedAnswerId: String get() = selectedAnswerIndex?.let { answers.getOrNull(it)?.id }.orEmpty()
}
