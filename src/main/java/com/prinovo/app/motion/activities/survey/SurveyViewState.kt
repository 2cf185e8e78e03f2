/*
 * Holds either Empty, with nothing to show, or Content with the page model and button settings.
 */
package com.prinovo.app.motion.activities.survey

/** UI state of the survey screen, built from SurveyNavigationState. */
sealed interface SurveyViewState {

    object Empty : SurveyViewState

    /**
     * ctaButtonText holds a string resource id, not the label itself.
     */
    data class Content(
        val surveyPageUIModel: survey.ui.Question,
        val openFieldValues: Map<String, String>,
        val isBackButtonVisible: Boolean,
        val isSkipButtonVisible: Boolean,
        val ctaButtonText: Int,
        val isCtaButtonEnabled: Boolean
    ) : SurveyViewState
}
