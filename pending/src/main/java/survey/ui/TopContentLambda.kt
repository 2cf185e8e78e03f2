/*
 * Stores a title, an optional description and an image resource id, which render draws through
 * SurveyAnswers.showOption.
 */
package survey.ui

import androidx.compose.runtime.Composable

class TopContentLambda(
    private val title: String,
    private val description: String?,
    private val imageResId: Int

) {

    @Composable
    fun render() {
        SurveyAnswers.showOption(title, description, imageResId)
    }
}
