/*
 * Pairs a subscription's offer without a trial with an optional free-trial offer.
 */
package app.billing

import app.wellafen.SkuOffer

data class TrialPair(
    val noTrialSubscription:SkuOffer,
    val freeTrialSubscription:SkuOffer?)
