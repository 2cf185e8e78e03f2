/*
 * Checks how PurchaseStateQuery turns published AccountState values into the PurchaseState the
 * paywall collects. It groups configured offers into tiers, pairs a plain offer with its trial
 * variant, and reports configured ids the store lacks through the event listener. publish runs
 * updatePurchaseState on a worker thread while the test keeps draining the main looper, so
 * main-thread work the update posts can run before publish returns. The LicenseManager proxy
 * accepts only init, disconnect and clearCache and throws UnsupportedOperationException for any
 * other method.
 */
package app.settings

import android.os.Looper
import app.billing.PurchaseState
import app.billing.SubscriptionTier
import app.billing.TrialPair
import app.export2.AdEvent
import app.export2.EventListener
import app.wellafen.Benefit
import app.wellafen.PaywallKind
import app.wellafen.ProductDetails
import app.wellafen.SkuOffer
import app.wellafen.updatePurchaseState
import com.android.billingclient.api.SkuDetails
import com.prinovo.account.AccountState
import com.prinovo.account.IAPItemType
import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseManager
import com.prinovo.account.LicenseStore
import com.prinovo.account.LicenseType
import com.prinovo.account.PurchasePeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PurchaseStateQueryTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun publish(state: AccountState) {
        val worker = thread { runBlocking { updatePurchaseState(state) } }
        while (worker.isAlive) {
            idle()
            Thread.sleep(1)
        }
        // A last drain delivers any emission posted just before the worker finished.
        idle()
    }

    /**
     * Builds an offer with a monthly period, one fixed price and currency, and the sku reused for
     * the text fields. Its SkuDetails comes from minimal JSON naming the product id and a "subs"
     * type.
     */
    private fun offer(sku: String, trialDays: Int = 0) = SkuOffer(
        sku, trialDays, IAPItemType.Subscription, PurchasePeriod.monthly(), 5_000_000, "EUR", sku, sku, "5 EUR",
        false, 0, SkuDetails("""{"productId":"$sku","type":"subs"}"""), false
    )

    /** The manager's connection calls do nothing here; the state comes from the store that the query observes. */
    private val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LicenseManager::class.java)) { _, method, _ ->
        if (method.name in setOf("init", "disconnect", "clearCache")) Unit else throw UnsupportedOperationException(method.name)
    } as LicenseManager

    @Test
    fun theConfiguredOffersReachThePaywallByTier() {
        val events = mutableListOf<AdEvent>()
        val query = PurchaseStateQuery(manager, object : EventListener {
            override fun onEvent(event: AdEvent) {
                events += event
            }
        })
        val results = mutableListOf<PurchaseState>()
        // The collector runs on Dispatchers.Main, so it only makes progress while the test drains
        // the main looper.
        val collecting = CoroutineScope(Dispatchers.Main).launch {
            // Of the configured ids, the assertions below show "month" and "month-trial" forming
            // the LOW tier pair and "year" landing in HIGH; the null slots configure nothing.
            query.observeProducts("month", "month-trial", null, null, "year", null, null, null).collect { results += it }
        }
        // The drain lets the collector start and receive the state that is current at
        // registration.
        idle()
        // The state current at registration arrives first; only the published ones are checked.
        events.clear()

        val month = offer("month")
        val monthTrial = offer("month-trial", trialDays = 7)
        val year = offer("year")
        // An active subscription licence for "month" from the Google Play store, which
        // pastPurchase should be built from.
        val licence = LicenseInfo(true, LicenseType.Subscription, LicenseStore.GooglePlayStore, "month", true, null, null, null, setOf(Benefit.FIRST))
        publish(
            AccountState(
                queryState = PaywallKind.LOADED,
                activeBenefits = setOf(Benefit.FIRST),
                activeLicenses = listOf(licence),
                availablePurchases = listOf(month, monthTrial, year),
                pendingPurchases = listOf(year)
            )
        )
        val shown = results.last()
        assertEquals(PaywallKind.LOADED, shown.queryState)
        assertEquals(setOf(Benefit.FIRST), shown.activeBenefits)
        // The plain offer and its 7-day trial variant form one TrialPair in the LOW tier.
        assertEquals(listOf(TrialPair(month, monthTrial)), shown.availableSubscriptions[SubscriptionTier.LOW])
        assertEquals(listOf(TrialPair(year, null)), shown.availableSubscriptions[SubscriptionTier.HIGH])
        // The pending purchase list holds only the "year" offer, so its sku becomes pendingSku.
        assertEquals("year", shown.pendingSku)
        // The licence names the store; the rest comes from its offer.
        assertEquals(
            ProductDetails("month", LicenseStore.GooglePlayStore, IAPItemType.Subscription, PurchasePeriod.monthly(), 5_000_000, "EUR", "5 EUR"),
            shown.pastPurchase
        )
        // Every configured id was offered, so nothing was reported.
        assertEquals(emptyList<AdEvent>(), events)

        // An id that the store does not offer is reported and its tier stays empty.
        publish(AccountState(queryState = PaywallKind.LOADED, availablePurchases = listOf(month)))
        // Only "month" is offered now, so the two missing ids are reported in their configured
        // order: "month-trial" first, then "year".
        assertEquals(listOf<AdEvent>(AdEvent.SkuSelected("month-trial"), AdEvent.SkuSelected("year")), events)
        assertEquals(listOf(TrialPair(month, null)), results.last().availableSubscriptions[SubscriptionTier.LOW])
        assertEquals(emptyList<TrialPair>(), results.last().availableSubscriptions[SubscriptionTier.HIGH])
        // This state has no active licence, so there is no past purchase.
        assertEquals(null, results.last().pastPurchase)
        // Cancelling and draining ends the collector's coroutine before the test returns.
        collecting.cancel()
        idle()
    }
}
