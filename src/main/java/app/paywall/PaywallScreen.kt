/*
 * Draws the main paywall body inside a BoxScope, choosing layout, gradient backgrounds and texts
 * from the paywall type, the window width class and the available height. PaywallMainContent
 * places an optional top title and then a bottom-aligned Box. That Box's top padding and the
 * spacer heights inside it come from computeBottomPadding and computeMaxHeight. It holds a column
 * with the title, subscription options, tier list, section, primary button and a final price or
 * management line. That line comes from formatPeriodLabel, formatFullPriceLabel or formatSubtitle,
 * depending on the type and on whether an upgrade difference can be shown.
 */
package app.paywall


import app.ui.button.AlightButton
import compose.typography.ThemeAccess
import com.prinovo.app.motion.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinovo.account.PurchasePeriod
import billing.PaywallState
import billing.PriceOffer
import app.ads2.PaywallType
import app.paywall2.gradientStopsPlain as comparisonGradient
import app.paywall2.gradientStopsMid as comparisonGradientCompact
import app.paywall2.gradientStopsDark as headerGradient
import app.paywall2.gradientStopsLight as headerGradientCompact
import app.ads2.isEligible
import androidx.compose.foundation.pager.PagerState as OptionsState
import app.ui.button.Category
import app.ui.button.AnimatedLottie as RawResourceAnimation
import java.text.NumberFormat
import java.util.Currency

/**
 * maxHeight is a plain number that every size helper multiplies and turns straight into dp. All
 * user actions leave only through the callbacks, and onSelectTier and onSelectSubscription are
 * also passed on to the tier list and subscription options.
 */
@Composable
fun BoxScope.PaywallMainContent(
    windowSize: WindowSizeClass,
    maxHeight: Float,
    optionsState: OptionsState,
    viewState: PaywallState.Content,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
    onSelectTier: (Int) -> Unit,
    onSelectSubscription: (Int) -> Unit,
    onClose: () -> Unit
) {
    // Only the Compact width class counts as a smartphone, so medium and expanded widths take
    // every non-smartphone branch below.
    val isSmartphone = windowSize.widthSizeClass == WindowWidthSizeClass.Compact
    val paywallType = viewState.paywallType
    val isComparisonPaywall = paywallType == PaywallType.Premium
    // Eligible types get a full-height column with subscription options, and computeMaxHeight and
    // computeBottomPadding both return 0 dp for them.
    val needsFullHeight = paywallType.isEligible()

    // The comparison paywall on a smartphone draws its title near the top of the screen here,
    // because the in-column title condition excludes that combination.
    if (isComparisonPaywall && isSmartphone) {
        Text(
            text = stringResource(2132019805),
            modifier = Modifier
                .padding(start = 25.dp, top = 120.dp, end = 25.dp)
                .align(Alignment.TopCenter),
            color = ThemeAccess.colors.paywallMainContent,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.bodyXLarge
        )
    }

    // Example: with maxHeight 800 on a smartphone, a non-full-height, non-comparison paywall gets
    // a top padding of 800 × (1 − 0.63) = 296 dp, and on a larger screen 800 × 0.6 = 480 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = computeBottomPadding(maxHeight, isComparisonPaywall || needsFullHeight, isSmartphone))
            .align(Alignment.BottomCenter)
    ) {
        // Only the Default and Trial paywalls get the header gradient; the comparison paywall gets
        // its background from applyComparisonModifier instead.
        if (paywallType == PaywallType.Default || paywallType == PaywallType.Trial) {
            val colorStops = if (isSmartphone) {
                // On a smartphone, the compact header stops are used when the selected offer has
                // no free trial or a payment is pending.
                if (viewState.selectedItem?.freeTrialDays == null || viewState.hasPendingPayments) {
                    headerGradientCompact
                } else {
                    headerGradient
                }
            } else {
                headerGradient
            }
            // Example: with maxHeight 800 the gradient box is 0.63 × 800 = 504 dp tall on a
            // smartphone and 0.4 × 800 = 320 dp otherwise.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(((if (isSmartphone) 0.63f else 0.4f) * maxHeight).dp)
                    .align(Alignment.TopCenter)
                    .background(Brush.verticalGradient(*colorStops))
            )
        }

        // The comparison background is applied before fillMaxWidth, so it covers the whole column.
        val columnModifier = applyComparisonModifier(Modifier, viewState, isComparisonPaywall, isSmartphone)
            .fillMaxWidth()
        // A full-height column fills the Box, while the others hug the bottom and grow upward.
        Column(
            modifier = if (needsFullHeight) columnModifier.fillMaxHeight() else columnModifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Example: a plain paywall with maxHeight 800 gets an 800 × 0.1655 = 132.4 dp spacer
            // on a smartphone and 48 dp on a larger screen.
            Spacer(Modifier.height(computeMaxHeight(maxHeight, needsFullHeight, isComparisonPaywall, isSmartphone)))

            if (paywallType == PaywallType.Default || paywallType == PaywallType.Trial || !isSmartphone && !needsFullHeight) {
                Text(
                    text = stringResource(2132019805),
                    modifier = Modifier
                        .padding(horizontal = 25.dp)
                        .align(Alignment.CenterHorizontally),
                    color = ThemeAccess.colors.paywallMainContent,
                    textAlign = TextAlign.Center,
                    style = if (isSmartphone) ThemeAccess.typography.bodyXLarge else ThemeAccess.typography.displayLarge
                )
            }

            if (needsFullHeight) {
                // The second argument is true only for the Upsell type.
                SubscriptionOptions(
                    viewState,
                    paywallType == PaywallType.Upsell,
                    optionsState,
                    onSelectTier,
                    onSelectSubscription
                )
            }

            // The inner column is capped at 334 dp and stacks its children from the bottom.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .heightIn(max = 334.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                if (isComparisonPaywall) {
                    if (!isSmartphone) {
                        Spacer(Modifier.height(40.dp))
                    }
                    // The tier list is skipped entirely when tiers is null.
                    viewState.tiers?.let {
                        TierList(it, viewState.selectedTierIndex, onSelectTier)
                    }
                }

                renderSection(paywallType, viewState, onTertiary, isSmartphone)
                Spacer(Modifier.height(16.dp))

                // While payments are pending, the button is disabled and shows the other label.
                AlightButton(
                    onClick = { onPrimary() },
                    text = stringResource(if (!viewState.hasPendingPayments) 2132019456 else 2132019466),
                    modifier = Modifier.fillMaxWidth(),
                    type = Category.Primary,
                    enabled = !viewState.hasPendingPayments
                )
                Spacer(Modifier.height(16.dp))

                // With a pending payment, the price line is replaced by a management text that
                // calls onSecondary.
                if (!viewState.hasPendingPayments) {
                    // The Trial paywall shows a close action in place of any price text.
                    if (paywallType == PaywallType.Trial) {
                        CloseAction(onClose)
                    } else {
                        val selectedItem = viewState.selectedItem
                        val currentSubscription = viewState.pastPurchase
                        if (paywallType == PaywallType.Upsell && selectedItem != null) {
                            // The difference is shown only when all of these hold: price
                            // differences are enabled, a past purchase exists, it costs less, and
                            // it has the same period and currency. Any other case falls back to
                            // the full price.
                            if (viewState.showPriceDifferences && currentSubscription != null &&
                                currentSubscription.priceAmountMicros < selectedItem.priceAmountMicros &&
                                currentSubscription.period == selectedItem.pricePeriod &&
                                currentSubscription.priceCurrencyCode == selectedItem.priceCurrencyCode
                            ) {
                                // Upgrade price: difference between the selected offer and the current subscription.
                                val format = remember { NumberFormat.getCurrencyInstance() }
                                // The formatter is remembered across recompositions, but its
                                // currency is set again on every composition to match the selected
                                // offer.
                                format.currency = Currency.getInstance(selectedItem.priceCurrencyCode)
                                // Example: 9,990,000 − 4,990,000 micros = 5,000,000, which divided
                                // by 1,000,000 gives 5.0, formatted in the offer's currency. The
                                // value goes through Float, so large amounts can lose precision.
                                val upgradePrice = format.format((selectedItem.priceAmountMicros - currentSubscription.priceAmountMicros) * 1.0f / 1000000L)
                                PriceText(
                                    if (upgradePrice != null) formatPeriodLabel(selectedItem, upgradePrice)
                                    else formatFullPriceLabel(selectedItem)
                                )
                            } else {
                                PriceText(formatFullPriceLabel(selectedItem))
                            }
                        } else {
                            // The remaining types, and Upsell with no selected offer, use
                            // formatSubtitle, which gives an empty string for a null offer.
                            PriceText(formatSubtitle(viewState, viewState.selectedItem))
                        }
                    }
                } else {
                    ManageSubscriptionText(Modifier.clickable { onSecondary() })
                }
            }

            Spacer(Modifier.height(16.dp))
        }
    }

    // The confetti is declared last, so it draws above the rest of the content, anchored 200 dp
    // below the bottom centre.
    if (viewState.shouldShowConfetti) {
        RawResourceAnimation(
            2131951621,
            Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 200.dp),
            false,
            ContentScale.Crop
        )
    }
}

/**
 * Any unit other than Year gets the month format.
 */
@Composable
private fun formatPeriodLabel(offer: PriceOffer, formattedPrice: String): String =
    if (offer.pricePeriod.unit == PurchasePeriod.Unit.Year) {
        stringResource(R.string.period_year_format, formattedPrice)
    } else stringResource(R.string.period_month_format, formattedPrice)

/**
 * Uses the offer's full price, with the same Year-versus-other split as formatPeriodLabel.
 */
@Composable
private fun formatFullPriceLabel(offer: PriceOffer): String =
    if (offer.pricePeriod.unit == PurchasePeriod.Unit.Year) {
        stringResource(2132020297, offer.price)
    } else stringResource(2132020296, offer.price)

/**
 * The full-height case wins over the comparison case, so a type that is both gets no spacer.
 */
private fun computeMaxHeight(maxHeight: Float, needsFullHeight: Boolean, isComparisonPaywall: Boolean, isSmartphone: Boolean): Dp = when {
    needsFullHeight -> 0.dp
    isComparisonPaywall -> if (isSmartphone) 120.dp else 200.dp
    else -> (maxHeight * (if (isSmartphone) 0.1655f else 0.06f)).dp
}

/**
 * Picks a price string by period unit, with Month, Year or any other unit each mapping to its own
 * resource.
 */
@Composable
fun formatSubtitle(ns: PaywallState.Content, mk: PriceOffer?): String {
    var subtitle: String? = null
    if (mk != null) {
        // The trial wording is used only when the offer has trial days and freeTrialChecked is
        // set. That string takes the day count before the price.
        if (mk.freeTrialDays != null && ns.freeTrialChecked) {
            val res = when (mk.pricePeriod.unit) {
                PurchasePeriod.Unit.Month -> 2132019461
                PurchasePeriod.Unit.Year -> 2132019471
                else -> 2132019468
            }
            subtitle = stringResource(res, mk.freeTrialDays, mk.price)
        } else {
            val res = when (mk.pricePeriod.unit) {
                PurchasePeriod.Unit.Month -> 2132019460
                PurchasePeriod.Unit.Year -> 2132019470
                else -> 2132019467
            }
            subtitle = stringResource(res, mk.price)
        }
    }
    // A null offer leaves subtitle null, which becomes an empty string.
    return subtitle ?: ""
}

/**
 * Uses the same 0.63 and 0.4 fractions as the header gradient height, taking the complementary
 * share as padding.
 */
private fun computeBottomPadding(maxHeight: Float, needsFullHeight: Boolean, isSmartphone: Boolean): Dp =
    if (needsFullHeight) 0.dp else (maxHeight * (1f - (if (isSmartphone) 0.63f else 0.4f))).dp

/**
 * On a smartphone the gradient is drawn at 0.8 alpha. It uses the header stops when the offer has
 * a trial and no payment is pending, and the compact comparison stops otherwise. Non-comparison
 * paywalls get the modifier back unchanged.
 */
private fun applyComparisonModifier(modifier: Modifier, viewState: PaywallState.Content, isComparisonPaywall: Boolean, isSmartphone: Boolean) = if (isComparisonPaywall) {
    val colorStops = if (isSmartphone) {
        if (viewState.selectedItem?.freeTrialDays != null && !viewState.hasPendingPayments) headerGradient else comparisonGradientCompact
    } else {
        comparisonGradient
    }
    modifier.background(Brush.verticalGradient(*colorStops), alpha = if (isSmartphone) 0.8f else 1.0f)
} else modifier
