/*
 * Immutable billing snapshot holding paywall kind, active benefits, offered subscriptions,
 * optional pending SKU and past purchase.
 */
package app.billing

import app.wellafen.Benefit
import app.wellafen.PaywallKind
import app.wellafen.ProductDetails

data class PurchaseState(
    val queryState: PaywallKind,
    val activeBenefits: Set<Benefit>,
    val availableSubscriptions: SubscriptionMap,
    val pendingSku: String?,
    val pastPurchase: ProductDetails?
)
