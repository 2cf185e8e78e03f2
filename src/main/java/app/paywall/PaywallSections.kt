package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billing.SubscriptionTier
import app.paywall2.colorAccentStrong
import app.paywall2.colorLilac
import app.paywall2.colorWhite
import app.ui.button.AlightTextButton
import billing.PaywallState
import billing.PriceOffer
import com.prinovo.app.motion.R
import compose.typography.ThemeAccess

/**
 * The tiers and offers of a full-height paywall: one page per tier, each naming the tier and the
 * storage it brings; the settled page selects its tier. Below, the switch between the selected
 * tier's offers.
 */
@Composable
fun SubscriptionOptions(
    viewState: PaywallState.Content,
    isUpgrade: Boolean,
    optionsState: PagerState,
    onSelectTier: (Int) -> Unit,
    onSelectSubscription: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(optionsState, Modifier.fillMaxWidth()) { page ->
            val tier = viewState.tiers[page]
            Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(tierName(tier), style = ThemeAccess.typography.displayLarge, color = ThemeAccess.colors.paywallMainContent)
                viewState.storageMap[tier]?.let {
                    Text(it, style = ThemeAccess.typography.bodyXLarge, color = ThemeAccess.colors.paywallMainContent)
                }
            }
        }
        LaunchedEffect(optionsState) {
            snapshotFlow { optionsState.settledPage }.collect { onSelectTier(it) }
        }
        viewState.subscriptionsForSelectedTier?.takeIf { it.isNotEmpty() }?.let { offers ->
            // An upgrade shows each offer with its price; otherwise only the periods are compared.
            if (isUpgrade) {
                largeComparisonSwitch(offers, viewState.selectedSubscriptionIndex, onSelectSubscription)
            } else {
                smallComparisonSwitch(offers, viewState.selectedSubscriptionIndex, onSelectSubscription)
            }
        }
    }
}

/** The comparison paywall's tier switch: one chip per tier, the selected one highlighted. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TierList(tiers: List<SubscriptionTier>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    Surface(shape = RoundedCornerShape(50), color = colorLilac, elevation = 0.dp) {
        Row(Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            tiers.forEachIndexed { index, tier ->
                Surface(
                    onClick = { onSelect(index) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(50),
                    color = if (index == selectedIndex) colorWhite else colorLilac,
                    elevation = 0.dp,
                ) {
                    Text(
                        tierName(tier),
                        Modifier.padding(vertical = 12.dp),
                        color = colorAccentStrong,
                        textAlign = TextAlign.Center,
                        style = ThemeAccess.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

private fun tierName(tier: SubscriptionTier): String = tier.name.lowercase().replaceFirstChar { it.uppercase() }

/** Closes a paywall that may be dismissed, in place of the price line. */
@Composable
fun CloseAction(onClose: () -> Unit) {
    AlightTextButton(
        onClick = onClose,
        text = stringResource(R.string.close),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}

/** The title of an offer in the other-options sheet: its price line. */
@Composable
fun offerTitle(state: PaywallState.Content, offer: PriceOffer): String = formatSubtitle(state, offer)

/** An offer that saves against the first one carries the saving badge. */
val PriceOffer.badgeRes: Int?
    get() = if (discountPercentage != null) R.string.save_label else null
