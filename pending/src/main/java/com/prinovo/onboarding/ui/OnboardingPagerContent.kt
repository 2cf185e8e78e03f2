/*
 * Renders one onboarding page by looking up its card, resolving the card's image to a Uri and,
 * when that succeeds, stacking the visual above the header, while a Left result leaves only the
 * header. allow3d changes both the visual's sizing and the header spacing.
 */
package com.prinovo.onboarding.ui

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovo.onboarding.ui.components.OnboardingPager
import functional.Either

// One onboarding page: its visual, when the card's image resolves to a Uri, followed by its header
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PagerScope.OnboardingPagerContent(
    page: kotlin.Int,
    pager: OnboardingPager,
    resolve: (kotlin.Int) -> Either<errors.Result, Uri>,
    allow3d: Boolean,
) {
    // page must be a valid index into pager.cards, or this lookup fails.
    val card = pager.cards[page]
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // video
        when (val r = resolve(card.imageIndex)) {
            is Either.Left -> {}
            is Either.Right -> {
                val uri = r.value
                // Autoplay is taken from isPageActive for this page index against the pager's
                // indicator state.
                val autoplay = isPageActive(pager.indicatorState, page)
                // With allow3d, weight(1f, fill = false) lets the square visual shrink to leave
                // room for the header in the Column. Otherwise height is width / 0.8, so a
                // 360dp-wide page gets a 450dp-tall visual.
                val videoMod = if (allow3d) Modifier.fillMaxWidth().weight(1f, fill = false).aspectRatio(1f) else Modifier.fillMaxWidth().aspectRatio(0.8f)
                VisualContent(uri, autoplay, videoMod)
            }
        }
        // header
        Header(
            title = stringResource(id = card.title),
            caption = stringResource(id = card.subtitle),
            spacer = if (allow3d) 32.dp else 56.dp
        )
    }
}
