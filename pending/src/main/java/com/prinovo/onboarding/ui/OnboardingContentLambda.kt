/*
 * Keeps the pager, tablet flag, window size, skip, back and next callbacks and the raw-resource
 * resolver as fields, and its Content composable passes every one of them unchanged to
 * OnboardingContent, so any change to that function's parameters must be mirrored here.
 */
package com.prinovo.onboarding.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import errors.Failure
import functional.Either
import kotlin.Unit
import windowsize.WindowSizeInfo

private class OnboardingContentLambda(
    private val pager: com.prinovo.onboarding.ui.components.OnboardingPager,
    private val isTablet: Boolean,
    private val windowSize: WindowSizeInfo,
    private val onSkip: () -> Unit,
    private val onBack: () -> Unit,
    private val onNext: () -> Unit,
    private val resolveRaw: (Int) -> Either<Failure, Uri>,
) {

    @Composable
    private fun Content() {
        OnboardingContent(
            pager = pager,
            isTablet = isTablet,
            windowSize = windowSize,
            onSkip = onSkip,
            onBack = onBack,
            onNext = onNext,
            resolveRaw = resolveRaw,
        )
    }
}
