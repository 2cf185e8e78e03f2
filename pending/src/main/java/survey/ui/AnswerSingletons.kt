/*
 * Holds one shared composable lambda that ignores its LayoutScope and renders a question's title,
 * description and image resource through SurveyAnswers.showOption.
 */
package survey.ui

import app.ui.animation.LayoutScope
import androidx.compose.runtime.Composable

object AnswerSingletons {

    // Cached lambda for showing the top section content
    val composableLambda: @Composable (LayoutScope, Question) -> Unit = { _, question ->
        SurveyAnswers.showOption(
            title = question.title,
            description = question.description,
            imageResId = question.imageResId
        )
    }
}
