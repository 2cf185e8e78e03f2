/*
 * Checks how PaywallState2.createPaywallState turns a billing PurchaseState and a requested
 * paywall type into a PaywallState. Each test builds offers with offer, puts them in the LOW tier
 * with purchases, and maps them through paywall, whose other inputs stay fixed. The query state
 * decides between Loading, Idle and Content. The number of offers decides whether a requested type
 * is kept.
 */
package billing

import app.ads2.PaywallType
import app.billing.PurchaseState
import app.billing.SubscriptionMap
import app.billing.SubscriptionTier
import app.billing.TrialPair
import app.wellafen.PaywallKind
import app.wellafen.SkuOffer
import com.android.billingclient.api.SkuDetails
import com.prinovo.account.IAPItemType
import com.prinovo.account.PurchasePeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PaywallStateMapperTest {

    /**
     * Builds a subscription offer whose shown price is the whole-euro part of the micros, so
     * 10_000_000 reads "10 EUR"; the SKU string also fills the other text fields.
     */
    private fun offer(sku: String, micros: Long, period: PurchasePeriod) = SkuOffer(
        sku, 0, IAPItemType.Subscription, period, micros, "EUR", sku, sku, "${micros / 1_000_000} EUR",
        false, 0, SkuDetails("""{"productId":"$sku","type":"subs"}"""), false
    )

    /**
     * Each offer goes into the LOW tier paired with a null trial, with no active benefits and no
     * past purchase; pendingSku marks an unfinished payment.
     */
    private fun purchases(kind: PaywallKind, vararg offers: SkuOffer, pendingSku: String? = null) = PurchaseState(
        queryState = kind,
        activeBenefits = emptySet(),
        availableSubscriptions = SubscriptionMap(SubscriptionTier.LOW to offers.map { TrialPair(it, null) }),
        pendingSku = pendingSku,
        pastPurchase = null
    )

    /**
     * Only the subscription state and the requested type vary; the first tier and first offer are
     * selected, and price differences are allowed for the upsell type.
     */
    private fun paywall(state: PurchaseState?, type: PaywallType? = null) = PaywallState2(
        subscriptionState = state,
        paywallType = type,
        freeTrialChecked = false,
        selectedSubscriptionIndex = 0,
        selectedTierIndex = 0,
        canBeDismissedWithAd = false,
        canShowConfetti = false,
        shouldCloseButtonBeVisible = true,
        tiers = SubscriptionTier.values().toList(),
        storageMap = emptyMap(),
        upsellPaywallShowPriceDifferences = true
    ).createPaywallState()

    private val monthly = offer("month", 10_000_000, PurchasePeriod.monthly())
    private val yearly = offer("year", 60_000_000, PurchasePeriod.yearly())

    @Test
    fun anUnpaidUserSeesTheOffersWithTheYearlySaving() {
        val content = paywall(purchases(PaywallKind.LOADED, monthly, yearly)) as PaywallState.Content
        val prices = content.subscriptionItems.getValue(SubscriptionTier.LOW)
        assertEquals(listOf("10 EUR", "60 EUR"), prices.map { it.price })
        // The base offer saves nothing against itself; twelve months at 10 cost 120, a year 60.
        assertEquals(listOf(null, 51), prices.map { it.discountPercentage })
        assertFalse(content.loading)
        assertFalse(content.hasPendingPayments)
        // With index 0 selected, the selected item is the same object as the first listed offer.
        assertSame(prices[0], content.selectedItem)
    }

    @Test
    fun withoutOffersThePaywallWaitsAndAFailedQueryStaysIdle() {
        assertSame(PaywallState.Loading, paywall(null))
        assertSame(PaywallState.Loading, paywall(purchases(PaywallKind.LOADING)))
        // A loaded query without offers is Idle, not Loading, and an error hides offers that are
        // present.
        assertSame(PaywallState.Idle, paywall(purchases(PaywallKind.LOADED)))
        assertSame(PaywallState.Idle, paywall(purchases(PaywallKind.ERROR, monthly, yearly)))
    }

    @Test
    fun aQueryNotRunYetShowsTheOffersAsLoading() {
        // EMPTY with an offer still yields Content, marked as loading; the pending SKU sets
        // hasPendingPayments.
        val content = paywall(purchases(PaywallKind.EMPTY, monthly, pendingSku = "month")) as PaywallState.Content
        assertTrue(content.loading)
        assertTrue(content.hasPendingPayments)
    }

    @Test
    fun theRequestedTypeNeedsASecondOffer() {
        // A single offer can't carry the upsell type, so it falls back to Default.
        val single = paywall(purchases(PaywallKind.LOADED, monthly), PaywallType.Upsell) as PaywallState.Content
        assertEquals(PaywallType.Default, single.paywallType)
        val both = paywall(purchases(PaywallKind.LOADED, monthly, yearly), PaywallType.Upsell) as PaywallState.Content
        assertEquals(PaywallType.Upsell, both.paywallType)
        assertTrue(both.showPriceDifferences)
        assertNull(both.pastPurchase)
        // Price differences are shown on the upsell paywall alone.
        val trial = paywall(purchases(PaywallKind.LOADED, monthly, yearly), PaywallType.Trial) as PaywallState.Content
        assertFalse(trial.showPriceDifferences)
    }
}
