/*
 * Declares a callback that receives an answer's id and text.
 */
package survey.ui

interface AnswerListener {
    fun onAnswer(id: String, text: String)
}
