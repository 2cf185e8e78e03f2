package com.prinovo.onboarding.ui

/**
 * Represents the immutable view state of the Onboarding screen.
 */
sealed class OnboardingViewState {

    /**
     * Represents a UI state where a skip button is available, and its visibility is controlled
     * by [isSkipButtonVisible].
     *
     * @property isSkipButtonVisible Indicates whether the skip button is currently visible.
     */
    data class WithSkipButton(val isSkipButtonVisible: Boolean) : OnboardingViewState()
}
