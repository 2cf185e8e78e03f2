package com.prinovo.onboarding.ui

/**
 * Extension function to map a [SkipButtonState] to an [OnboardingViewState].
 */
fun SkipButtonState.toViewState(): OnboardingViewState =
    OnboardingViewState.WithSkipButton(isSkipButtonVisible = this.isSkipButtonVisible)
