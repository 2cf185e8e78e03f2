/*
 * Adapts a String callback so each received value reaches the listener under the stored answer's
 * id.
 */
package survey.ui

class OnAnswerSelected(
    private val listener: AnswerListener,
    private val answer: SurveyAnswer
) : (String) -> Unit {
    override fun invoke(value: String) {
        listener.onAnswer(answer.id, value)
    }
}
