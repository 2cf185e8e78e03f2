package app.paywall

import androidx.compose.ui.unit.Dp
import app.paywall2.colorPure
import app.paywall2.colorWhite
import app.ads2.PaywallType
import billing.PaywallState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Free-trial controller with a leading spacer, shown only when the selected item
 * offers a free trial and no payment is pending.
 */
@Composable
fun promo(content: PaywallState.Content, onTrialCheckedChange: () -> Unit) {
    val item = content.selectedItem

    if (item?.freeTrialDays != null && content.hasPendingPayments.not()) {
        Spacer(modifier = Modifier.height(Dp(16f)))

        trialController(
            enabled = content.freeTrialChecked,
            onClick = onTrialCheckedChange,
            modifier = Modifier.fillMaxWidth(),
            titleColor = colorPure,
            textColor = colorPure.copy(alpha = 0.7f),
            backgroundColor = colorWhite
        )
    }
}

/**
 * Free-trial controller with default colors; a smaller spacer takes its place
 * when no trial can be offered.
 */
@Composable
fun option(
    content: PaywallState.Content,
    onTrialCheckedChange: () -> Unit,
    showCornerBadge: Boolean
) {
    val item = content.selectedItem

    Spacer(modifier = Modifier.height(Dp(if (showCornerBadge) 48f else 64f)))

    if (item?.freeTrialDays != null && content.hasPendingPayments.not()) {
        trialController(
            enabled = content.freeTrialChecked,
            onClick = onTrialCheckedChange,
            modifier = Modifier.fillMaxWidth()
        )
    } else {
        Spacer(
            modifier = Modifier.height(Dp(8f))
        )
    }
}

/** Picks the free-trial layout for the given paywall type. */
@Composable
fun renderSection(
    type: PaywallType,
    content: PaywallState.Content,
    onTrialCheckedChange: () -> Unit,
    showCornerBadge: Boolean
) {
    when (type) {
        PaywallType.Premium -> promo(content, onTrialCheckedChange)
        PaywallType.Trial -> renderFooter(content, onTrialCheckedChange)
        PaywallType.Upsell -> Spacer(modifier = Modifier.height(Dp(4f)))
        else -> option(content, onTrialCheckedChange, showCornerBadge)
    }
}

/**
 * Footer with a price subtitle plus free-trial controller.
 */
@Composable
fun renderFooter(content: PaywallState.Content, onTrialCheckedChange: () -> Unit) {
    val item = content.selectedItem
    val showFreeTrial = item?.freeTrialDays != null && content.hasPendingPayments.not()

    Spacer(modifier = Modifier.height(Dp(if (showFreeTrial) 16f else 48f)))

    PriceText(formatSubtitle(content, item))

    if (showFreeTrial) {
        Spacer(modifier = Modifier.height(Dp(16f)))

        trialController(
            enabled = content.freeTrialChecked,
            onClick = onTrialCheckedChange,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
