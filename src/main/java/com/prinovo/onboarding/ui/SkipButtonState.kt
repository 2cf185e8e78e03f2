package com.prinovo.onboarding.ui

/**
 * Holds UI state for the skip button.
 */
data class SkipButtonState(val isSkipButtonVisible: Boolean)
