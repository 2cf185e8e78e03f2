/*
 * Pairs onboarding cards with pager state and moves the pager forward one page.
 */
package com.prinovo.onboarding.ui.components

import card.OnboardingCard
import androidx.compose.foundation.pager.PagerState as IndicatorState

data class OnboardingPager(
    val onboardingCards: List<OnboardingCard>,
    val indicatorState: IndicatorState,
) {
    val isLastPage: Boolean
        get() = indicatorState.currentPage == indicatorState.pageCount - 1

    suspend fun scrollToNextPage() {
        // With three pages, page index 2 is last, so no scroll happens.
        if (isLastPage) return
        val nextPage = indicatorState.currentPage + 1
        indicatorState.scrollToPage(nextPage)
    }
}
