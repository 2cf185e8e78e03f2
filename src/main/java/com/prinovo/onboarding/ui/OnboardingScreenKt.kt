/*
 * Builds an onboarding screen in Compose: a full-screen horizontal pager where each page shows a
 * video above a centred title and description, with a row of icon buttons over the bottom edge.
 * OnboardingScreen supplies the card list, a pager state sized to that list, and a lambda that
 * turns a page index into its strings and video Uri. OnboardingContent lays out the pages and
 * buttons, and reads the pager's scroll position to decide which videos play. The next button
 * scrolls the pager in a coroutine, while skip and done hand off to the view model.
 */
package com.prinovo.onboarding.ui

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import card.OnboardingCard
import com.prinovo.app.motion.R
import functional.Either
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinovo.onboarding.ui.components.OnboardingPager
import com.prinovo.onboarding.ui.components.VideoPlayer
import pages.PageInfo

// True while the pager's scroll position lies within half a page of the given page
@OptIn(ExperimentalFoundationApi::class)
private fun isPageInRange(pagerState: PagerState, page: Int): Boolean {
    // The offset fraction can be negative or positive. For example, page 1 with offset 0.3 gives
    // 1.3, which falls in page 1's range 0.5..1.5. Page 2 with offset -0.4 gives 1.6, which falls
    // in page 2's range. The ranges are closed, so at exactly 1.5 both pages 1 and 2 count as in
    // range.
    val pagePosition = pagerState.currentPage + pagerState
        .currentPageOffsetFraction

    return pagePosition in (page - 0.5f)..(page + 0.5f)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OnboardingContent(
    pager: OnboardingPager,
    playing: Boolean,
    windowSizeClass: WindowSizeClass,
    onSkipClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onDoneClicked: () -> Unit,
    pageContent: (Int) -> Pair<PageInfo, Uri>
) {
    // Only a Compact width class gets the smaller 24dp top padding over the text; every other
    // class gets 48dp.
    val isCompact = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground,
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            // One state drives both the pager and the last-page check below, so the page shown and
            // the button icon read the same position.
            val pagerState = pager.indicatorState

            // The pager composes pages lazily and calls pageContent with each page's index, so
            // that lambda runs again whenever a page recomposes.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                val (pageInfo, videoUri) = pageContent(page)
                Column(modifier = Modifier.fillMaxSize()) {
                    // Neighbouring pages are composed during a swipe, but they stay paused until
                    // the scroll position is within half a page of them. As a drag crosses the
                    // midpoint, playback passes from one page to the next.
                    OnboardingVideo(
                        uri = videoUri,
                        playing = playing && isPageInRange(pagerState, page),
                        modifier = Modifier.weight(1f),
                    )
                    // The video has weight 1f, so it takes whatever height remains once this text
                    // column is measured.
                    OnboardingText(
                        title = pageInfo.title,
                        description = pageInfo.description,
                        topPadding = if (isCompact) 24.dp else 48.dp,
                    )
                }
            }

            // With three cards pageCount is 3, so only index 2 counts as the last page.
            val isLastPage = pagerState.currentPage == pagerState.pageCount - 1
            // The row is declared after the pager in the same box, so it draws on top of the pages
            // at the bottom.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                IconButton(onClick = onSkipClicked) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                // On the last page the same button swaps both its handler and its icon, from
                // advancing to finishing.
                IconButton(onClick = if (isLastPage) onDoneClicked else onNextClicked) {
                    Icon(
                        if (isLastPage) Icons.Default.Check else Icons.Default.ArrowForward,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Composable
private fun OnboardingText(title: String, description: String, topPadding: Dp) {
    // Padding comes before verticalScroll, so the margins stay fixed and only the text inside
    // scrolls. A long description then scrolls within the available height instead of growing
    // without bound.
    Column(
        modifier = Modifier
            .padding(start = 24.dp, top = topPadding, end = 24.dp, bottom = 32.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
    ) {
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The description uses onBackground at half alpha, which makes it lighter than the title
        // above it.
        Text(
            text = description,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.5f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
private fun OnboardingVideo(uri: Uri, playing: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier, which carries the weight, goes on this box, so VideoPlayer sizes
    // itself within the space the column gives.
    Box(modifier = modifier) {
        VideoPlayer(uri, playing)
    }
}

/** The onboarding's pages: the sources name none, so these three are placeholders. */
private val onboardingCards = listOf(
    OnboardingCard(R.raw.onboarding_video_1, R.string.onboarding_title_1, R.string.onboarding_subtitle_1),
    OnboardingCard(R.raw.onboarding_video_2, R.string.onboarding_title_2, R.string.onboarding_subtitle_2),
    OnboardingCard(R.raw.onboarding_video_3, R.string.onboarding_title_3, R.string.onboarding_subtitle_3),
)

/**
 * The onboarding screen of [OnboardingActivity]: a page for each card, its video resolved by [viewModel];
 * next turns the page, skip and (on the last page) done complete the onboarding through [viewModel].
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun OnboardingScreen(viewModel: OnboardingViewModel, activity: Activity) {
    viewModel.state.observeAsState()
    // The pager state is remembered across recompositions, and its page count comes from the card
    // list, giving pages 0..2 for three cards.
    val pager = OnboardingPager(onboardingCards, rememberPagerState { onboardingCards.size })
    // This scope belongs to the composition; the next button launches the page scroll in it.
    val scope = rememberCoroutineScope()
    // Playing is always true here, so whether a page plays depends only on the pager position
    // test.
    OnboardingContent(
        pager = pager,
        playing = true,
        windowSizeClass = calculateWindowSizeClass(activity),
        onSkipClicked = viewModel::onSkipClicked,
        onNextClicked = { scope.launch { pager.scrollToNextPage() } },
        onDoneClicked = viewModel::onNextClicked,
    ) { page ->
        val card = pager.onboardingCards[page]
        // resolveUri returns an Either. A Right yields its value, and any other result falls back
        // to Uri.EMPTY so the page still renders its text.
        val uri = (viewModel.resolveUri(card.imageIndex) as? Either.Right)?.value ?: Uri.EMPTY
        // Titles and subtitles are string resource ids resolved through the activity each time a
        // page is composed, then paired with the Uri as pageContent expects.
        PageInfo(activity.getString(card.title), activity.getString(card.subtitle)) to uri
    }
}
