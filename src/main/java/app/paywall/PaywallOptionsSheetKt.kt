/*
 * Renders a dark bottom sheet where the user picks one of the subscription offers for the
 * currently selected tier, plus the selectable card drawn for each offer. PaywallOtherOptions only
 * reads the PaywallState.Content it is given and reports a tap upward as the offer's position in
 * subscriptionsForSelectedTier through onSelect. The highlight therefore moves only when the
 * caller passes a new state whose selectedItem equals another offer. A close icon drawn over the
 * sheet reports dismissal through onDismiss, and quantityText formats a count into a string
 * resource.
 */
package app.paywall

import com.prinovo.app.motion.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import billing.PaywallState
import com.prinovo.account.PurchasePeriod
import palette.PaywallColors
import app.ui.button.BottomSheetHandle as SheetHandle
import compose.typography.ThemeAccess

/**
 * Bottom sheet listing the other purchase options of the paywall.
 * The option list cross-fades whenever the period of the selected offer changes.
 */
@Composable
fun PaywallOtherOptions(
    state: PaywallState.Content,
    onSelect: (Int) -> Unit,
    animationDurationMillis: Int = 300,
    onDismiss: () -> Unit,
) {
    // The Box lets the close icon sit on top of the column's top-left corner instead of taking its
    // own row.
    Box {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Color.Black)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SheetHandle()
            Spacer(Modifier.height(20.dp))
            Text(
                stringResource(R.string.paywall_other_options),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ThemeAccess.colors.baseMainContent,
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.bodyXLarge,
            )
            Spacer(Modifier.height(24.dp))
            val period: PurchasePeriod? = state.selectedItem?.pricePeriod
            // The animation is keyed on the selected offer's price period, not on the offer
            // itself. The content lambda ignores that key and always reads the current state.
            // Picking another offer with the same period updates the cards without a fade, and
            // only a period change, including to or from null when nothing is selected,
            // cross-fades the list. With the default of 300, the old list fades out and the new
            // one fades in over the same 300 ms.
            AnimatedContent(
                targetState = period,
                transitionSpec = {
                    fadeIn(tween(animationDurationMillis)) togetherWith fadeOut(tween(animationDurationMillis))
                },
            ) { _ ->
                Column(Modifier.widthIn(max = 334.dp)) {
                    // When the tier has no offer list (null), nothing is drawn here and the column
                    // stays empty. The index passed to onSelect is the offer's position in this
                    // list.
                    state.subscriptionsForSelectedTier?.forEachIndexed { index, offer ->
                        PaywallOption(
                            onClick = { onSelect(index) },
                            title = offerTitle(state, offer),
                            selected = offer == state.selectedItem,
                            badgeRes = offer.badgeRes,
                        )
                        // No gap after the last offer of the catalog
                        if (offer != state.subscriptionsForSelectedTier?.last()) {
                            Spacer(Modifier.height(8.dp))
                        }
                    }
                }
            }
            Spacer(Modifier.height(64.dp))
        }
        // The icon is drawn after the column, so it appears above it. Its 24 dp start padding
        // lines it up with the column's horizontal padding.
        PaywallCloseIcon(onDismiss, Modifier.padding(start = 24.dp, top = 28.dp))
    }
}

/**
 * Selectable option card with an optional badge and a selection indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PaywallOption(
    onClick: () -> Unit,
    title: String,
    selected: Boolean,
    badgeRes: Int?,
    contentColor: Color = ThemeAccess.colors.baseMainContent,
    selectedColor: Color = Color.White,
    selectedIconRes: Int = 2131231904,
    unselectedIconRes: Int = 2131231903,
) {
    // A selected card takes selectedColor, which is white by default, and any other card uses the
    // shared option background.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        color = if (selected) selectedColor else PaywallColors.optionBackground,
        elevation = 0.dp,
    ) {
        Row(
            Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
                .heightIn(min = 48.dp)
                .fillMaxWidth()
        ) {
            // weight(1f) gives the title all width left over, so the badge and indicator keep
            // their natural size at the end of the row. Long titles wrap to at most two lines.
            Text(
                title,
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                color = contentColor,
                maxLines = 2,
                style = ThemeAccess.typography.bodyXLarge,
            )
            Spacer(Modifier.width(16.dp))
            // The badge's colours are the reverse of the card's so it stands out: on a white
            // selected card it takes the option background, and on an unselected card it turns
            // white.
            if (badgeRes != null) {
                Surface(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    shape = RoundedCornerShape(8.dp),
                    color = if (selected) PaywallColors.optionBackground else selectedColor,
                    elevation = 0.dp,
                ) {
                    Text(
                        stringResource(badgeRes),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        color = contentColor,
                    )
                }
                // This gap exists only with a badge, so the indicator always sits 16 dp after
                // whatever comes before it.
                Spacer(Modifier.width(16.dp))
            }
            Surface(
                modifier = Modifier.size(26.dp).align(Alignment.CenterVertically),
                shape = RoundedCornerShape(13.dp),
                color = PaywallColors.optionBackground,
                elevation = 0.dp,
            ) {
                // The indicator icon is chosen from the selected flag.
                Image(
                    painter = painterResource(if (selected) selectedIconRes else unselectedIconRes),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * The count is passed as the format argument of the string resource.
 */
@Composable
fun quantityText(count: Int): String = stringResource(2132019757, count)
