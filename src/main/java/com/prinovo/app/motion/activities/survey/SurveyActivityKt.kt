/*
 * Draws the survey screen for a SurveyActivity from the view model's LiveData state and sends
 * every user action back to that view model. Screen callbacks call advance, back, dismiss, jumpTo
 * and putAnswer. The SurveyActivityAction values passed to the ConditionalBackPressHandler
 * callback close the activity with a result.
 */
package com.prinovo.app.motion.activities.survey


import app.paywall2.colorSand2
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.prinovo.app.motion.activities.survey.SurveyViewState.Content
import actions.ConditionalBackPressHandler
import app.ui2.BackPressHandler
import layout.screenPadding
import survey.ui.ClickableOption
import survey.ui.SurveyScreen
import systembars.rememberSystemBarsStyler
import text.StringResources

@Composable
fun SurveyActivityScreen(
    viewModel: SurveyViewModel,
    activity: SurveyActivity,
) {
    val systemBarsStyler = rememberSystemBarsStyler()

    // Re-apply the system bar colors after every successful composition.
    SideEffect {
        systemBarsStyler.setStatusBarColor(
            argb = colorSand2,
            lightIcons = true,
        )

        systemBarsStyler.setNavigationBarColor(
            argb = colorSand2,
            lightIcons = true,
        )
    }

    // Route the Back button to the view model.
    BackPressHandler(
        handler = {
            viewModel.back()
        }
    )

    // With no initial value, observeAsState yields null until the LiveData emits, and null falls
    // through to the empty else branch, so nothing is drawn until a Content state arrives.
    val uiModel by viewModel.state.observeAsState()

    when (val localState = uiModel) {
        is Content -> {
            // The footer button's label, enabled flag and click handler all come from the current
            // Content state, so the view model alone decides when advancing is allowed.
            SurveyScreen(
                modifier = Modifier.screenPadding(),
                question = localState.surveyPageUIModel,
                footerContent = ClickableOption(
                    text = StringResources.ctaButtonText(localState.ctaButtonText),
                    enabled = localState.isCtaButtonEnabled,
                    onClick = viewModel::advance
                ),
                openFieldValues = localState.openFieldValues,
                skipButtonVisible = localState.isSkipButtonVisible,
                backButtonVisible = localState.isBackButtonVisible,
                onSkip = viewModel::dismiss,
                onBack = viewModel::back,
                onJump = viewModel::jumpTo,
                onAnswer = viewModel::putAnswer
            )
        }
        else -> {}
    }

    ConditionalBackPressHandler(viewModel = viewModel) {
        when(it) {
            // Exit returns RESULT_CANCELED and Finish returns RESULT_OK, which lets the caller
            // tell a dismissed survey from a completed one; setResult runs before finish so the
            // result is set when the activity closes.
            SurveyActivityAction.Exit -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            SurveyActivityAction.Finish -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
