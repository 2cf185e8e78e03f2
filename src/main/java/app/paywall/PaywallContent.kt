/*
 * Lays out the paywall inside a modal bottom sheet whose content is the other-offers list. Behind
 * the sheet, a scrolling column shows the visual and the main content, and the close control sits
 * above them. The state decides the visual, the offers and which close control appears. The
 * callbacks are passed straight to the child composables, except the sheet's dismiss, which hides
 * the sheet.
 */
package app.paywall

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import billing.PaywallState
import com.prinovo.app.motion.R
import kotlinx.coroutines.launch

/**
 * The paywall with offers: its visual, the main content with the offers and the continue button,
 * the close button once it may be shown (closing with an ad where the paywall allows it), and the
 * sheet of the selected tier's other offers. Where the screen offered onCancelRequested is not
 * known; it is taken so that the caller's arguments stay as they are.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaywallContent(
    scrollState: ScrollState,
    sheetState: ModalBottomSheetState,
    state: PaywallState.Content,
    windowSizeClass: WindowSizeClass,
    pagerState: PagerState,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
    onCancelRequested: () -> Unit,
    onTierSelected: (Int) -> Unit,
    onSubscriptionClicked: (Int) -> Unit,
    onSubscriptionInfoClicked: () -> Unit,
    onPaywallClosed: () -> Unit,
    onFreeTrialCheckboxClicked: () -> Unit,
) {
    // sheetState.hide() suspends, and the sheet's dismiss lambda cannot suspend, so it launches
    // the hide in this scope, which belongs to the composition.
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetContent = {
            PaywallOtherOptions(
                state,
                onSelect = onSubscriptionClicked,
                onDismiss = { coroutineScope.launch { sheetState.hide() } },
            )
        },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Black,
    ) {
        // The outer box measures the space it is given. maxHeight and maxWidth become the screen
        // size that the visual and the content use.
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.app_paywall_background))
        ) {
            val screenHeight = maxHeight
            val screenWidth = maxWidth
            // A minimum height of the screen height lets short content still fill the screen,
            // while taller content scrolls.
            BoxWithConstraints(
                Modifier
                    .verticalScroll(scrollState)
                    .heightIn(min = screenHeight)
            ) {
                // Box stacks its children in order, so the main content is drawn over the visual.
                renderByState(state.paywallType, windowSizeClass, screenHeight, screenWidth)
                // The height goes in as a plain number of dp.
                PaywallMainContent(
                    windowSizeClass,
                    screenHeight.value,
                    pagerState,
                    state,
                    onPrimary = onContinue,
                    onSecondary = onSubscriptionInfoClicked,
                    onTertiary = onFreeTrialCheckboxClicked,
                    onSelectTier = onTierSelected,
                    onSelectSubscription = onSubscriptionClicked,
                    onClose = onPaywallClosed,
                )
            }
            // The close control sits outside the scrolling box, so it stays put while the content
            // scrolls and is drawn above it.
            if (state.isCloseButtonVisible) {
                if (state.canBeDismissedWithAd) {
                    PaywallCloseWithAdButton(onDismiss)
                } else {
                    // statusBarsPadding keeps the icon clear of the status bar.
                    PaywallCloseIcon(onPaywallClosed, Modifier.statusBarsPadding().padding(16.dp), PaddingValues(8.dp))
                }
            }
        }
    }
}
