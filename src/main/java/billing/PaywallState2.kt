/*
 * Bundles paywall display state into one immutable value: purchase state, paywall type,
 * selections, visibility flags and a string per subscription tier.
 */
package billing

import app.ads2.PaywallType
import app.billing.PurchaseState
import app.billing.SubscriptionTier

/**
 * Every property is a val, so a changed state needs copy(), which the data class generates.
 */
data class PaywallState2(
    val subscriptionState: PurchaseState?,
    val paywallType: PaywallType?,
    val freeTrialChecked: Boolean,
    val selectedSubscriptionIndex: Int,
    val selectedTierIndex: Int,
    val canBeDismissedWithAd: Boolean,
    val canShowConfetti: Boolean,
    val shouldCloseButtonBeVisible: Boolean,
    val tiers: List<SubscriptionTier>,
    val storageMap: Map<SubscriptionTier, String>,
    val upsellPaywallShowPriceDifferences: Boolean
)
