/*
 * Declares a source that reports purchase state as a Flow for up to eight nullable product ids.
 */
package app.monetization

import app.billing.PurchaseState
import kotlinx.coroutines.flow.Flow

interface PurchaseStatusSource {
    /**
     * The ids pair each product and its upsell with a no-trial and a free-trial variant.
     */
    fun observeProducts(
        product1NoTrialId: String?,
        product1FreeTrialId: String?,
        product2NoTrialId: String?,
        product2FreeTrialId: String?,
        product1UpsellNoTrialId: String?,
        product1UpsellFreeTrialId: String?,
        product2UpsellNoTrialId: String?,
        product2UpsellFreeTrialId: String?,
    ): Flow<PurchaseState>
}
