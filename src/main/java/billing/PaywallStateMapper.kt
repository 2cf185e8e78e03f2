/*
 * Maps a PaywallState2 into the PaywallState the paywall shows, choosing Loading, Idle or Content
 * from the subscription query state. For query states that carry offers, buildPaywallState turns
 * every offer list into PriceOffer entries and copies the selection and display flags into
 * Content. Each entry's discount is measured per minute against the first default no-trial offer,
 * with toMinutes putting different billing periods on one scale. The functions keep no state of
 * their own.
 */
package billing

import app.wellafen.PaywallKind
import app.wellafen.SkuOffer
import app.ads2.PaywallType
import app.billing.PurchaseState
import app.billing.SubscriptionTier
import com.prinovo.account.IAPItemType
import com.prinovo.account.LicenseStore
import com.prinovo.account.PurchasePeriod

/**
 * Creates PaywallState from PaywallState2.
 */
fun PaywallState2.createPaywallState() = when(subscriptionState) {
    // With no subscription state yet, the result is Loading and the query state is never read.
    null -> PaywallState.Loading
    else -> when(subscriptionState.queryState) {
        // LOADING and EMPTY pass identical arguments with loading = true, so both give Content
        // flagged as loading once offers exist, or Loading without them; LOADED differs only by
        // loading = false.
        PaywallKind.LOADING -> buildPaywallState(
            purchaseState = subscriptionState,
            paywallType = paywallType,
            freeTrialChecked = freeTrialChecked,
            selectedTierIndex = selectedTierIndex,
            canBeDismissedWithAd = canBeDismissedWithAd,
            canShowConfetti = canShowConfetti,
            tiers = tiers,
            storageMap = storageMap,
            loading = true,
            isCloseButtonVisible = shouldCloseButtonBeVisible,
            selectedSubscriptionIndex = selectedSubscriptionIndex,
            upsellPaywallShowPriceDifferences = upsellPaywallShowPriceDifferences
        )
        // An error goes straight to Idle without building content.
        PaywallKind.ERROR -> PaywallState.Idle
        PaywallKind.LOADED -> buildPaywallState(
            purchaseState = subscriptionState,
            paywallType = paywallType,
            freeTrialChecked = freeTrialChecked,
            selectedTierIndex = selectedTierIndex,
            canBeDismissedWithAd = canBeDismissedWithAd,
            canShowConfetti = canShowConfetti,
            tiers = tiers,
            storageMap = storageMap,
            loading = false,
            isCloseButtonVisible = shouldCloseButtonBeVisible,
            selectedSubscriptionIndex = selectedSubscriptionIndex,
            upsellPaywallShowPriceDifferences = upsellPaywallShowPriceDifferences
        )
        PaywallKind.EMPTY -> buildPaywallState(
            purchaseState = subscriptionState,
            paywallType = paywallType,
            freeTrialChecked = freeTrialChecked,
            selectedTierIndex = selectedTierIndex,
            canBeDismissedWithAd = canBeDismissedWithAd,
            canShowConfetti = canShowConfetti,
            tiers = tiers,
            storageMap = storageMap,
            loading = true,
            isCloseButtonVisible = shouldCloseButtonBeVisible,
            selectedSubscriptionIndex = selectedSubscriptionIndex,
            upsellPaywallShowPriceDifferences = upsellPaywallShowPriceDifferences
        )
    }
}

/**
 * Builds PaywallState; without a first subscription offer it falls back to Loading or Idle.
 */
private fun buildPaywallState(
    purchaseState: PurchaseState,
    paywallType: PaywallType?,
    freeTrialChecked: Boolean,
    selectedTierIndex: Int,
    canBeDismissedWithAd: Boolean,
    canShowConfetti: Boolean,
    tiers: List<SubscriptionTier>,
    storageMap: Map<SubscriptionTier, String>,
    loading: Boolean,
    isCloseButtonVisible: Boolean,
    selectedSubscriptionIndex: Int,
    upsellPaywallShowPriceDifferences: Boolean,
): PaywallState {
    // The first default offer's no-trial price is the reference for every discount; with no
    // default list or an empty one, the result is Loading while loading, otherwise Idle.
    val firstSubscription = purchaseState.availableSubscriptions.defaultSubscriptions?.getOrNull(0)?.noTrialSubscription
        ?: return if (loading) PaywallState.Loading else PaywallState.Idle

    // Keeps the keys of availableSubscriptions and turns each offer into a PriceOffer from its
    // no-trial price; freeTrialDays is null when the offer has no free-trial variant.
    val subscriptionItemsMap = SubscriptionItemsMap(
    purchaseState.availableSubscriptions.mapValues { (_, offers) ->
        offers.map { priceOffer ->
            PriceOffer(
                price = priceOffer.noTrialSubscription.price,
                priceAmountMicros = priceOffer.noTrialSubscription.priceAmountMicros,
                priceCurrencyCode = priceOffer.noTrialSubscription.priceCurrencyCode,
                pricePeriod = priceOffer.noTrialSubscription.period,
                discountPercentage = computeDiscountPercent(firstSubscription, priceOffer.noTrialSubscription),
                freeTrialDays = priceOffer.freeTrialSubscription?.trialDays
            )
        }
    }
    )

    // Only a past Google Play subscription is passed on; any other store or item type gives null.
    val currentSubscription = purchaseState.pastPurchase?.takeIf { purchase ->
        purchase.store == LicenseStore.GooglePlayStore && purchase.itemType == IAPItemType.Subscription
    }

    // showPriceDifferences tests the incoming paywallType, not the resolved one, so it can be true
    // even when resolvePaywallType returns Default.
    return PaywallState.Content(
        subscriptionItems = subscriptionItemsMap,
        pastPurchase = currentSubscription,
        paywallType = resolvePaywallType(paywallType, (purchaseState.availableSubscriptions.defaultSubscriptions?.size ?: 0) > 1),
        freeTrialChecked = freeTrialChecked,
        selectedSubscriptionIndex = selectedSubscriptionIndex,
        selectedTierIndex = selectedTierIndex,
        canBeDismissedWithAd = canBeDismissedWithAd,
        hasPendingPayments = purchaseState.pendingSku != null,
        loading = loading,
        shouldShowConfetti = freeTrialChecked && canShowConfetti,
        isCloseButtonVisible = isCloseButtonVisible,
        tiers = tiers,
        storageMap = storageMap,
        showPriceDifferences = upsellPaywallShowPriceDifferences && (paywallType == PaywallType.Upsell)
    )
}

/**
 * Falls back to Default when no type is given or there are fewer than two default offers, so a
 * single offer requested as Upsell shows as Default.
 */
private fun resolvePaywallType(paywallType: PaywallType?, hasSecondSubscription: Boolean): PaywallType =
    if (paywallType == null || !hasSecondSubscription) PaywallType.Default else paywallType

/**
 * Percentage saved per minute by [compareSubscription] against [baseSubscription]; only 5..99 is returned.
 */
private fun computeDiscountPercent(baseSubscription: SkuOffer, compareSubscription: SkuOffer): Int? {
    val factor = baseSubscription.period.toMinutes()
    val compareToFactor = compareSubscription.period.toMinutes()
    // Long arithmetic scales the compared price to the base period and takes the remaining
    // percent, with integer division truncating. For example, base 1 month at 10,000,000 micros
    // (43,200 min) against 1 year at 60,000,000 micros (525,600 min):
    // 100*60,000,000*43,200/525,600 = 493,150,684, /10,000,000 = 49, so the discount is 51.
    val discount = (100 - (100 * compareSubscription.priceAmountMicros * factor / compareToFactor / baseSubscription.priceAmountMicros)).toInt()
    // The base offer compared with itself gives 0 and a dearer offer gives a negative value, so
    // both come back as null.
    return discount.takeIf { it in 5..99 }
}

private fun PurchasePeriod.toMinutes(): Int {
    // Months count as 30 days and years as 365, so on this scale a year is about 12.17 months.
    val minutes = when (unit) {
        PurchasePeriod.Unit.Year -> 60 * 24 * 365
        PurchasePeriod.Unit.Month -> 60 * 24 * 30
        PurchasePeriod.Unit.Week -> 60 * 24 * 7
        PurchasePeriod.Unit.Day -> 60 * 24
        PurchasePeriod.Unit.Hour -> 60
        PurchasePeriod.Unit.Minute -> 1
    }
    // count multiplies the unit, so 3 months gives 129,600 minutes.
    return count * minutes
}
