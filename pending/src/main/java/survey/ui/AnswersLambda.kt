/*
 * Captures a question, its selected answer, the answer map and both callbacks so that render can
 * later pass them unchanged to SurveyAnswers.showAnswers.
 */
package survey.ui

import androidx.compose.runtime.Composable

class AnswersLambda(
    private val question: Question,
    private val selectedAnswer: String?,
    private val answers: Map<String, String>,
    private val onSelect: (Int) -> Unit,
    private val listener: AnswerListener

) {

    @Composable
    fun render() {
        SurveyAnswers.showAnswers(question, selectedAnswer, answers, onSelect, listener)
    }
}
