/*
 * Starts a purchase through the LicenseManager and reports its outcome to the EventListener.
 * launchPurchaseFlow saves the hook, tier, product list and paywall type in fields, then starts
 * the flow. When the manager calls back, the one shared purchaseListener reads those fields, so
 * every event reports the context of the latest launch.
 */
package com.prinovo.monetization.ui

import android.app.Activity
import app.export2.AdEvent
import app.export2.EventListener
import app.billing.SubscriptionTier
import com.prinovo.account.IapEvent
import com.prinovo.account.LicenseManager
import com.prinovo.account.IAPItemType
import com.prinovo.app.motion.persist.PersistSettings
import app.ads2.PaywallType
import app.wellafen.SkuOffer

class PurchaseFlowLauncher(
        val eventLogger: EventListener,
        private val iapManager: LicenseManager
) {

    /**
     * Written only by launchPurchaseFlow; if a second launch starts before the first calls back,
     * the first purchase is reported with the second launch's values.
     */
    private var hook: String? = null
    private var subscriptionTier: SubscriptionTier = SubscriptionTier.DEFAULT
    private var availableProducts: List<String> = emptyList()
    private var paywallType: PaywallType? = null
    private val purchaseListener: (IapEvent, SkuOffer) -> Unit = { event, purchase ->
        when (event) {
            IapEvent.PURCHASED -> {
                eventLogger.onEvent(AdEvent.PaywallRequest(purchase.sku, hook, PersistSettings.sessionNumber, PersistSettings.isFirstPaywall, subscriptionTier, availableProducts, paywallType))
                // Only subscriptions also log PurchaseFinishedEvent; other item types log just the
                // PaywallRequest.
                if (purchase.itemType == IAPItemType.Subscription) {
                    eventLogger.onEvent(AdEvent.PurchaseFinishedEvent)
                }
            }
            else -> {
                eventLogger.onEvent(AdEvent.ProductHookRequest(purchase.sku, hook))
            }
        }

    }

    fun launchPurchaseFlow(activity: Activity, availablePurchase: SkuOffer, replaceLastPurchase :Boolean, hook: String?, subscriptionTier: SubscriptionTier, availableProducts: List<String>, paywallType: PaywallType?) {
        // These assignments must come before the call below, because the listener reads the fields
        // when the manager reports back.
        this.hook = hook
        this.subscriptionTier = subscriptionTier
        this.availableProducts = availableProducts
        this.paywallType = paywallType
        iapManager.launchPurchaseFlow(availablePurchase, replaceLastPurchase, activity, purchaseListener)
    }
}
