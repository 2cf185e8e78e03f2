/*
 * Chooses the startup route for the main activity by walking a chain of checks and sending one
 * MainAction per route. A legal feature combined with an enabled privacy banner leads to Redo.
 * Otherwise routeIntroOrBanner checks for unagreed privacy (Delete), then pending first-run
 * onboarding (Rename), and finally showOnboarding (Export). Every branch sets NoAction before
 * sending its action, except showOnboarding, which sets DismissAction.
 */
package com.prinovo.app.motion.activities.main

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.prinovo.app.motion.persist.PersistSettings
import app.version.SupportLegalSource
import privacy.PrivacyBannerUseCase
import app.settings2.OracleResultHandler
import initialization.EncodedSample
import initialization.Initializer
import kotlinx.coroutines.launch

class MainViewModel(
    private val getAlightSettingsUseCase: OracleResultHandler,
    setupAppUseCase: Initializer,
    private val getMonorepoLibUseCase: SupportLegalSource,
    private val shouldShowPrivacyBannerUseCase: PrivacyBannerUseCase
) : BaseViewModel<MainActivityViewState, MainAction>() {
    init {
        setState(MainActivityViewState.NoAction)

        // Idle sends Undo, Failed and Completed set DismissAction, and any other setup state keeps
        // NoAction.
        when (setupAppUseCase.state) {
            EncodedSample.Idle -> sendAction(MainAction.Undo)
            EncodedSample.Failed,
            EncodedSample.Completed -> setState(MainActivityViewState.DismissAction)
            else -> {}
        }
    }

    fun launchInit() = viewModelScope.launch {
        val legalFeature = getMonorepoLibUseCase.getLegal()
        val showPrivacy = shouldShowPrivacyBanner()
        // Both must hold: a null legal result falls through to routeIntroOrBanner even when the
        // banner is enabled.
        if (showPrivacy && legalFeature != null) {
            setState(MainActivityViewState.NoAction)
            sendAction(MainAction.Redo)
        } else {
            routeIntroOrBanner()
        }
    }

    override fun onInitialState() {}

    /**
     * Outside the intro flow only Import is sent and the state stays as it is.
     */
    fun onIntroFinished(openBanner: Boolean, isFromIntroFlow: Boolean) = if (!isFromIntroFlow) {
        sendAction(MainAction.Import)
    } else {
        val hasFeature = getMonorepoLibUseCase.getLegal() != null
        if (openBanner && hasFeature) {
            setState(MainActivityViewState.NoAction)
            sendAction(MainAction.Redo)
        } else {
            routeIntroOrBanner()
        }
    }

    private fun routeIntroOrBanner() {
        if (hasUnagreedPrivacy()) {
            setState(MainActivityViewState.NoAction)
            sendAction(MainAction.Delete)
        } else {
            showPrivacyOrOnboarding()
        }
    }

    /**
     * A user who agreed under policy version 3 still counts as unagreed, because 3 < 4.
     */
    private fun hasUnagreedPrivacy(): Boolean =
        !PersistSettings.agreedPrivacy ||
                PersistSettings.agreedPrivacyPolicyVersion < 4

    private fun showPrivacyOrOnboarding() {
        if (isFirstRunOnboardingPending()) {
            setState(MainActivityViewState.NoAction)
            sendAction(MainAction.Rename)
        } else {
            showOnboarding()
        }
    }

    /**
     * All three must hold, and a null settings result counts as false because of the == true
     * comparison.
     */
    private fun isFirstRunOnboardingPending(): Boolean =
        PersistSettings.isFirstSession && !PersistSettings.onboardingCompletedOrSkipped &&
                getAlightSettingsUseCase()?.onboardingShowCards == true

    private suspend fun shouldShowPrivacyBanner(): Boolean = shouldShowPrivacyBannerUseCase.isEnabled()

    fun onSettingsRequested(openSettings: Boolean) {
        val hasFeature = getMonorepoLibUseCase.getLegal() != null
        if (openSettings && hasFeature) {
            setState(MainActivityViewState.NoAction)
            sendAction(MainAction.Share)
        } else {
            routeIntroOrBanner()
        }
    }

    private fun showOnboarding() {
        setState(MainActivityViewState.DismissAction)
        sendAction(MainAction.Export)
    }

    fun retry() {
        setState(MainActivityViewState.NoAction)
        // Retry skips the privacy-agreement check in routeIntroOrBanner and goes straight to the
        // onboarding decision.
        showPrivacyOrOnboarding()
    }

    /**
     * Same result as the end of the chain: DismissAction is set and Export is sent.
     */
    fun showMain() = showOnboarding()
}
