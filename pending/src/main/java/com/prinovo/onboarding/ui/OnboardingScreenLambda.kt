/*
 * Lays out an onboarding screen inside a BoxWithConstraints scope, with a HorizontalPager showing
 * one OnboardingPage per pager entry above an OnboardingControls row. Both receive the same pager,
 * so its pagerState links the shown page with the controls. The scope's width-to-height ratio sets
 * the landscape flag given to pages, and isTablet picks the paddings.
 */
package com.prinovo.onboarding.ui

import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinovo.onboarding.ui.components.OnboardingControls
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import errors.Failure
import functional.Either
import kotlin.Unit

private class OnboardingScreenLambda(
    private val isTablet: Boolean,
    private val pager: com.prinovo.onboarding.ui.components.OnboardingPager,
       private val showSkip: Boolean,
    private val onSkip: () -> Unit,
    private val onBack: () -> Unit,
    private val onNext: () -> Unit,
    private val resolveRaw: (Int) -> Either<Failure, Uri>,
) {

/**
 * UI layout: pages on top, controls below.
 * Pages are told whether a tablet layout is narrower than 1.8:1 (width to height).
 */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun Content(scope: BoxWithConstraintsScope) {
        val maxW = scope.maxWidth
        val maxH = scope.maxHeight
        // Dp divided by Dp yields a plain Float, so 1280dp by 800dp gives 1.6.
        val ratio = maxW / maxH
        // With that 1.6, below 1.8, a tablet gets landscape true; a phone gets false at any ratio.
        val landscape = isTablet && ratio < 1.8
        // Pager takes the remaining height, controls block below it
        Column(Modifier.fillMaxWidth().padding(horizontal = if (isTablet) 0.dp else 80.dp)) {
            // The page index runs from 0 to pages.size minus 1, so pages[page] stays in range.
            HorizontalPager(
                count = pager.pages.size,
                modifier = Modifier.weight(1f),
                state = pager.pagerState,
                verticalAlignment = Alignment.Top,
            ) { page ->
                OnboardingPage(pager.pages[page], resolveRaw, landscape)
            }
            // Non-tablet screens also get 80dp of side padding from the Column, added to these
            // 26dp.
            OnboardingControls(
                pager = pager,
                showSkip = showSkip,
                onSkip = onSkip,
                onBack = onBack,
                onNext = onNext,
                modifier = Modifier.padding(horizontal = if (isTablet) 24.dp else 26.dp, vertical = 8.dp).fillMaxWidth(),
            )
        }
    }
}
