/*
 * Models the paywall screen as one of three states: Loading, Idle, or Content, which carries the
 * offers per tier, the current selections and display flags, and derives the chosen tier's offers
 * and the chosen offer each time they are read.
 */
package billing

import app.wellafen.ProductDetails
import app.ads2.PaywallType
import app.billing.SubscriptionTier

sealed class PaywallState {
    object Loading : PaywallState()
    object Idle : PaywallState()
    data class Content(
        val subscriptionItems: SubscriptionItemsMap,
        val pastPurchase: ProductDetails?,
        val paywallType: PaywallType,
        val freeTrialChecked: Boolean,
        val selectedSubscriptionIndex: Int,
        val selectedTierIndex: Int,
        val canBeDismissedWithAd: Boolean,
        val hasPendingPayments: Boolean,
        val loading: Boolean,
        val shouldShowConfetti: Boolean,
        val isCloseButtonVisible: Boolean,
        val tiers: List<SubscriptionTier>,
        val storageMap: Map<SubscriptionTier, String>,
        val showPriceDifferences: Boolean,
    ) : PaywallState() {
        /**
         * Recomputed on each read from tiers and selectedTierIndex, so selectedTierIndex must lie
         * within tiers, because plain list indexing throws otherwise.
         */
        val subscriptionsForSelectedTier: List<PriceOffer>?
            get() = subscriptionItems[tiers[selectedTierIndex]]

        /**
         * getOrNull yields null instead of throwing, for example index 3 with two offers, and the
         * safe call also gives null when the tier has no offer list.
         */
        val selectedItem: PriceOffer?
            get() = subscriptionsForSelectedTier?.getOrNull(index = selectedSubscriptionIndex)
    }
}
