/*
 * Sealed onboarding UI state, whose only case is Initial.
 */
package com.prinovo.onboarding.ui

sealed class OnboardingUiState {
    object Initial : OnboardingUiState()
    
}
