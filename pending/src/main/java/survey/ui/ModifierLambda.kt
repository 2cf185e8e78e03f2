/*
 * Bundles a modifier, question, answer map, selection callback and optional listener so the
 * instance can be called like a composable function.
 */
package survey.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifierLambda(
        private val modifier: Modifier,
private val question: Question,
        private val answers: Map<String, String>,
private val onSelect: (Int) -> Unit,
        private val listener: AnswerListener?
    ) {

        /**
         * Calling the instance forwards every stored value by name to
         * SurveyAnswers.showSurveyAnswers, and the listener may be null.
         */
        @Composable
        operator fun invoke() {
            SurveyAnswers.showSurveyAnswers(
                modifier = modifier,
                question = question,
                answers = answers,
                onSelect = onSelect,
                listener = listener
            )
        }
    }
