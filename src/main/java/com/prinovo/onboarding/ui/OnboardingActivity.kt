package com.prinovo.onboarding.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import viewmodel.observeActions

/**
 * The onboarding screen that OnboardingContract starts. Its view model comes from Hilt's factory;
 * when onboarding is completed or skipped the view model sends [OnboardingUiState.Initial] and the
 * screen finishes with RESULT_OK, which the contract reads as success.
 */
class OnboardingActivity : OnboardingActivityHiltBase() {
    internal val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { OnboardingScreen(viewModel, this) }
        viewModel.observeActions(this) {
            when (it) {
                OnboardingUiState.Initial -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
