/*
 * Renders one survey question as a scrollable column: an animated header with image, title and
 * optional subtitle, then an animated list of answers whose selection state comes from the
 * question. QuestionAndAnswers owns the scroll state and draws an edge shadow at whichever end
 * still hides content. It picks a slide or fade transition by comparing question index and, for
 * the answers, depth. Taps flow out through onAnswerSelected with the answer's position, while
 * open-field text edits go to listener.onAnswer with the answer id. The current text of each open
 * field is looked up in answerTexts by that id.
 */
package survey.ui


import compose.typography.ThemeAccess
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import colors.HintTextColor
import components.AnswerItem
import components.AnswerState
import components.EdgeShadow
import components.OpenAnswerItem
import components.ShadowDirection
import transitions.fadeTransform
import transitions.slideTransform

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun QuestionAndAnswers(
    modifier: Modifier,
    question: Question,
    answerTexts: Map<String, String>,
    onAnswerSelected: (Int) -> Unit,
    listener: AnswerListener
) {
    val scrollState = rememberScrollState()
    // True only at offset 0; derivedStateOf makes readers recompose only when this boolean flips,
    // not on every scrolled pixel.
    val isScrolledToTop by remember { derivedStateOf { scrollState.value == 0 } }
    // When the content fits, maxValue is 0, so this and isScrolledToTop are both true and neither
    // shadow is drawn.
    val isScrolledToBottom by remember { derivedStateOf { scrollState.value == scrollState.maxValue } }
    // Holds the question index last shown so a change can be detected during composition; it
    // starts at 0, so a first question with any other index also triggers a scroll to the top.
    val lastQuestionIndex = remember { mutableStateOf(0) }

    // Scroll back to the top whenever another question is shown
    if (question.questionIndex != lastQuestionIndex.value) {
        // Updated before the effect is launched so the next recomposition sees equal indices and
        // does not schedule another scroll.
        lastQuestionIndex.value = question.questionIndex
        LaunchedEffect(Unit) {
            scrollState.scrollTo(0)
        }
    }

    Box(modifier = modifier) {
        // The top shadow appears once any content has scrolled above the viewport; zIndex 1 draws
        // it over the scrolling column.
        if (!isScrolledToTop) {
            EdgeShadow(
                Color.Black.copy(alpha = 0.05f),
                Modifier.height(25.dp).zIndex(1f)
            )
        }
        // The bottom shadow is aligned to the bottom edge and points up, shown while more content
        // lies below.
        if (!isScrolledToBottom) {
            EdgeShadow(
                Color.Black.copy(alpha = 0.05f),
                Modifier.align(Alignment.BottomCenter).height(25.dp).zIndex(1f),
                ShadowDirection.Up
            )
        }
        Column(modifier = Modifier.verticalScroll(scrollState).fillMaxSize()) {
            // Slides follow the reading direction of the layout
            val direction = when (LocalLayoutDirection.current) {
                // Sign of the horizontal slide: 1 for left-to-right and -1 for right-to-left, so
                // moving forward slides the same way in either reading direction.
                LayoutDirection.Ltr -> 1
                LayoutDirection.Rtl -> -1
            }
            val forwardTransform = slideTransform(direction, 500, 200)
            // Going back flips the sign and passes different timing arguments from the forward
            // slide.
            val backwardTransform = slideTransform(-direction, 300, 0)

            // The header animates on question index alone: a higher target index slides forward, a
            // lower one slides backward, and an equal index, for example 3 to 3, just fades.
            AnimatedContent(
                targetState = question,
                transitionSpec = {
                    val initialIndex = initialState.questionIndex
                    val targetIndex = targetState.questionIndex
                    if (initialIndex < targetIndex) {
                        forwardTransform
                    } else if (initialIndex > targetIndex) {
                        backwardTransform
                    } else {
                        fadeTransform(0)
                    }
                }
            ) { targetQuestion ->
                QuestionHeader(targetQuestion.title, targetQuestion.subtitle, targetQuestion.imageResId)
            }

            // Answers use the same rule but break ties by depth, so staying on question 3 while
            // depth goes from 0 to 1 slides forward instead of fading. selectedAnswerId is read
            // from the current question rather than targetQuestion, so both outgoing and incoming
            // content compare against the latest selection.
            AnimatedContent(
                targetState = question,
                transitionSpec = {
                    val initialIndex = initialState.questionIndex
                    val targetIndex = targetState.questionIndex
                    if (initialIndex < targetIndex) {
                        forwardTransform
                    } else if (initialIndex > targetIndex) {
                        backwardTransform
                    } else {
                        // Same question: compare the depth instead
                        val initialDepth = initialState.depth
                        val targetDepth = targetState.depth
                        if (initialDepth < targetDepth) {
                            forwardTransform
                        } else if (initialDepth > targetDepth) {
                            backwardTransform
                        } else {
                            fadeTransform(0)
                        }
                    }
                }
            ) { targetQuestion ->
                Answers(
                    targetQuestion,
                    question.selectedAnswerId,
                    answerTexts,
                    onAnswerSelected,
                    listener
                )
            }

            // Leaves 32dp below the last answer, more than the 25dp height of the bottom shadow.
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Lays out the optional description and one item per answer in a centered column spaced 12dp
 * apart, reporting taps by list index.
 */
@Composable
private fun Answers(
    question: Question,
    selectedAnswerId: String,
    answerTexts: Map<String, String>,
    onAnswerSelected: (Int) -> Unit,
    listener: AnswerListener
) {
    val description = question.description
    val selectedAnswerIndex = question.selectedAnswerIndex
    val answers = question.answers

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (description != null) {
            Text(
                description,
                color = HintTextColor,
                style = ThemeAccess.typography.headlineMediumish
            )
        }

        // index is the answer's position in question.answers, and that position is what
        // onAnswerSelected receives.
        answers.forEachIndexed { index, answer ->
            if (answer.isOpenField) {
                // An open-field answer shows the text stored under its id, or an empty string when
                // none is stored, and forwards each edit with that id; it counts as selected only
                // when its index equals selectedAnswerIndex.
                OpenAnswerItem(
                    answer.text,
                    answerTexts[answer.id] ?: "",
                    stringResource(2132020157),
                    { listener.onAnswer(answer.id, it) },
                    Modifier.fillMaxWidth(),
                    if (selectedAnswerIndex == null || index != selectedAnswerIndex) AnswerState.Unselected else AnswerState.Selected,
                    { onAnswerSelected(index) }
                )
            } else {
                // A fixed answer is selected if its index matches selectedAnswerIndex or its id
                // equals selectedAnswerId; either match is enough, so a null index still allows
                // selection by id.
                AnswerItem(
                    answer.text,
                    Modifier.fillMaxWidth(),
                    if ((selectedAnswerIndex == null || index != selectedAnswerIndex) && selectedAnswerId != answer.id) {
                        AnswerState.Unselected
                    } else {
                        AnswerState.Selected
                    },
                    { onAnswerSelected(index) }
                )
            }
        }
    }
}

/**
 * Header with an image from the given resource, a centered title, and a subtitle only when one is
 * provided; the image has an empty content description.
 */
@Composable
private fun QuestionHeader(
    title: String,
    subtitle: String?,
    imageRes: Int
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = ""
        )
        Text(
            title,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.bodyXLarge
        )
        if (subtitle != null) {
            Text(
                subtitle,
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.headlineMedium
            )
        }
    }
}
