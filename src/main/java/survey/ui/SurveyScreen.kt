/*
 * Lays out one survey page as a full-size column and holds no state of its own. Every tap, answer
 * and jump goes up through the callbacks, and the caller decides the footer button's text and
 * whether it is enabled.
 */
package survey.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.prinovo.app.motion.R

/**
 * A survey page: back and skip on top, the question with its answers, and the call-to-action
 * button ([footerContent]) below.
 */
@Composable
fun SurveyScreen(
    modifier: Modifier,
    question: Question,
    footerContent: ClickableOption,
    openFieldValues: Map<String, String>,
    skipButtonVisible: Boolean,
    backButtonVisible: Boolean,
    onSkip: () -> Unit,
    onBack: () -> Unit,
    onJump: (Int) -> Unit,
    onAnswer: (String, String) -> Unit,
) {
    Column(modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            if (backButtonVisible) TextButton(onClick = onBack) { Text(stringResource(R.string.survey_back)) }
            // The weighted spacer pushes skip to the right edge even when back is hidden, so the
            // two buttons never swap sides.
            Spacer(Modifier.weight(1f))
            if (skipButtonVisible) TextButton(onClick = onSkip) { Text(stringResource(R.string.survey_skip)) }
        }
        // Weight 1 gives the question all the height the top row and footer leave, which keeps the
        // button at the bottom. The listener only forwards to onAnswer.
        QuestionAndAnswers(Modifier.weight(1f), question, openFieldValues, onJump, object : AnswerListener {
            override fun onAnswer(id: String, text: String) = onAnswer(id, text)
        })
        Button(onClick = footerContent.onClick, enabled = footerContent.enabled, modifier = Modifier.fillMaxWidth()) {
            Text(footerContent.text)
        }
    }
}
