/*
 * Turns purchase-state callbacks from the account library into a cold Flow of PurchaseState
 * values. Each time the flow is collected, it registers an observer. On every callback, the
 * observer matches the requested product ids against the store's offers and builds trial pairs for
 * two tiers, plus the first pending SKU and the first active license. The private AccountState
 * extensions do the matching, and the Safe variants turn the caught exception into null.
 */
package app.settings

import app.wellafen.ProductDetails
import app.wellafen.PurchaseStateListener
import app.wellafen.registerPurchaseStateObserver
import app.wellafen.unregisterPurchaseStateObserver
import app.wellafen.SkuOffer
import app.billing.PurchaseState
import app.billing.SubscriptionMap
import app.billing.SubscriptionTier
import app.billing.TrialPair
import app.export2.AdEvent
import app.export2.EventListener
import app.monetization.PurchaseStatusSource
import com.prinovo.account.AccountState
import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseManager
import com.prinovo.monetization.domain.usecases.internal.`QueryPurchaseStateUsecaseImpl$ArrayOutOfBoundsException`
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class PurchaseStateQuery(
    private val iapManager: LicenseManager,
    private val eventLogger: EventListener
) : PurchaseStatusSource {

    // Looks up the offer for the given id and reports ids the store did not return.
    private fun AccountState.findPurchase(subscriptionId: String?): SkuOffer? {
        // A null id returns null without logging anything.
        if (subscriptionId == null) return null
        return availablePurchases.find { it.sku == subscriptionId }.apply {
            if (this == null)
                eventLogger.onEvent(AdEvent.SkuSelected(subscriptionId))
        }
    }

    private fun AccountState.buildLicense(licenseInfo: LicenseInfo): ProductDetails? {
        // Matches the license by productId and returns null if the offer list lacks it; every
        // field except store comes from the offer.
        val sub = availablePurchases.find { it.sku == licenseInfo.productId } ?: return null
        return ProductDetails(
            sku = sub.sku,
            store = licenseInfo.store,
            itemType = sub.itemType,
            period = sub.period,
            priceAmountMicros = sub.priceAmountMicros,
            priceCurrencyCode = sub.priceCurrencyCode,
            price = sub.price
        )
    }

    private fun AccountState.buildPair(
        product1NoTrialId: String?,
        product1FreeTrialId: String?,
    ) = try {
            // The free-trial id is looked up only when the no-trial offer exists. For example,
            // with "a" present and "b" absent, the result is TrialPair(a, null) and one
            // SkuSelected("b") event. If "a" is absent, the result is null and "b" is never looked
            // up.
            findPurchase(product1NoTrialId)?.let {
                TrialPair(it, findPurchase(product1FreeTrialId))
            }
        } catch (e: `QueryPurchaseStateUsecaseImpl$ArrayOutOfBoundsException`) {
            null
        }

    /**
     * Catches the same exception type a second time around buildPair.
     */
    private fun AccountState.buildPairSafe(
        product1NoTrialId: String?,
        product1FreeTrialId: String?,
    ) = try {
            buildPair(product1NoTrialId, product1FreeTrialId)
        } catch (e: `QueryPurchaseStateUsecaseImpl$ArrayOutOfBoundsException`) {
            null
        }

    private fun AccountState.buildLicenseSafe(
        licenseInfo: LicenseInfo
    ) = try {
            buildLicense(licenseInfo)
        } catch (e: `QueryPurchaseStateUsecaseImpl$ArrayOutOfBoundsException`) {
            null
        }

    override fun observeProducts(
        product1NoTrialId: String?,
        product1FreeTrialId: String?,
        product2NoTrialId: String?,
        product2FreeTrialId: String?,
        product1UpsellNoTrialId: String?,
        product1UpsellFreeTrialId: String?,
        product2UpsellNoTrialId: String?,
        product2UpsellFreeTrialId: String?
    ): Flow<PurchaseState> =
        callbackFlow {
            val observer = object : PurchaseStateListener {

                override fun onPurchaseStateChanged(purchaseState: AccountState) {
                    // Routes every lookup through the catching variant, so a thrown exception only
                    // drops that one pair.
                    fun getPair(p1NoTrialId: String?, p1FreeTrialId: String?): TrialPair? {
                        return purchaseState.buildPairSafe(p1NoTrialId, p1FreeTrialId)
                    }

                    val state = purchaseState.queryState
                    val entitlements = purchaseState.activeBenefits
                    // LOW uses the base ids and HIGH uses the upsell ids. listOfNotNull drops
                    // pairs whose no-trial offer is missing, so each tier holds zero to two pairs.
                    val availableSubscriptions = SubscriptionMap(
                        SubscriptionTier.LOW to listOfNotNull(
                            getPair(product1NoTrialId, product1FreeTrialId),
                            getPair(product2NoTrialId, product2FreeTrialId)
                        ),
                        SubscriptionTier.HIGH to listOfNotNull(
                            getPair(product1UpsellNoTrialId, product1UpsellFreeTrialId),
                            getPair(product2UpsellNoTrialId, product2UpsellFreeTrialId)
                        )
                    )
                    // Only the first pending purchase is reported; the value is null when the list
                    // is empty.
                    val pendingSub = purchaseState.pendingPurchases.firstOrNull()?.sku
                    // Only the first active license is used; the value is null when there is none
                    // or its product is not offered.
                    val pastPurchase =
                        purchaseState.activeLicenses.firstOrNull()?.let { purchaseState.buildLicenseSafe(it) }

                    // trySend does not suspend and its result is ignored, so an update the channel
                    // cannot accept is lost.
                    trySend(
                        PurchaseState(
                            queryState = state,
                            activeBenefits = entitlements,
                            availableSubscriptions = availableSubscriptions,
                            pendingSku = pendingSub,
                            pastPurchase = pastPurchase
                        )
                    )
                }
            }
            // These calls run on every collection, in this order, with registration placed between
            // disconnect and clearCache.
            iapManager.init()
            iapManager.disconnect()
            registerPurchaseStateObserver(observer)
            iapManager.clearCache()

            // Suspends until the collector cancels, then unregisters, so the observer lives only
            // as long as the collection.
            awaitClose { unregisterPurchaseStateObserver(observer) }
        }

}
