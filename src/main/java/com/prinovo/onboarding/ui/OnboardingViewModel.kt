package com.prinovo.onboarding.ui

import android.net.Uri
import app.export2.AdEvent
import app.export2.EventListener
import com.prinovo.app.motion.persist.PersistSettings
import errors.Result2
import functional.Either
import app.features.ResourceUriResolver
import app.settings2.OracleResultHandler
import viewmodel.BaseViewModel2

/**
 * ViewModel for managing the onboarding UI logic.
 *
 * This class is responsible for
 * - Determining skip button visibility based on stored settings
 * - Handling screen events (show, next, skip)
 * - Persisting onboarding completion status
 *
 * It integrates with
 * - [OracleResultHandler] to read the settings once at creation
 * - [EventListener] for event analytics
 * - [ResourceUriResolver] for resolving resources to Uri
 */
internal class OnboardingViewModel(
    private val eventLogger: EventListener,
    getAlightSettingsUseCase: OracleResultHandler,
    private val getUriFromResource: ResourceUriResolver,
) : BaseViewModel2<SkipButtonState, OnboardingViewState, OnboardingUiState>(
    stateMapper = { it.toViewState() },
) {


    init {
        val initialState = SkipButtonState(
            isSkipButtonVisible = getAlightSettingsUseCase()?.onboardingShowSkipButton ?: false
        )

        setState(initialState)
    }

    private fun completeOnboarding() {
        try {
        PersistSettings.onboardingCompletedOrSkipped = true
        sendAction(OnboardingUiState.Initial)
        } catch (e: ParseException) {

        }
    }

    fun onSkipClicked()  {
        try {
            eventLogger.onEvent(AdEvent.Skipped)
            completeOnboarding()

        } catch (e: ParseException) {

        }
    }

    override fun onInitialState() {
        try {
            eventLogger.onEvent(AdEvent.ScreenShown)

        } catch (e: ParseException) {

        }
    }

    fun onNextClicked() {
        try {
            eventLogger.onEvent(AdEvent.Next)
            completeOnboarding()

        } catch (e: ParseException) {

        }
    }

    /**
     * Resolves a resource to its corresponding Uri.
     *
     * @param resId the resource ID
     * @return the resolved result, or null if resolving failed
     */
    fun resolveUri(resId: Int): Either<Result2, Uri>? {
        try {
            return getUriFromResource.resourceUri(resId)

        } catch (e: ParseException) {

        }
        return null
    }

    class ParseException : RuntimeException()
}
