/*
 * Forwards billing purchases to an optional oracle service for verification, expanding each
 * purchase into one entry per product. Empty batches and a batch equal to the previous one are
 * skipped.
 */
package app.version

import app.oracle.OracleService
import app.purchase.verify.verifyPurchases
import com.android.billingclient.api.Purchase

object PurchaseSync {

    /**
     * Holds the last non-empty batch; it is stored even when no oracle service is passed, so an
     * identical later batch is skipped even if a service is given then.
     */
    private var lastPurchases: List<Purchase>? = null
    suspend fun syncPurchases(purchases: List<Purchase>, oracleService: OracleService?) {
        if (purchases.isEmpty()) {
            return
        }
        // Uses list equality, so a new list holding equal purchases in the same order counts as a
        // repeat.
        if (lastPurchases == purchases) {
            return
        }
        lastPurchases = purchases
        oracleService?.let { oracle ->
            // One verification entry per product of each billing purchase.
            val skuPurchases = buildList {
                purchases.forEach { monopolyPurchase ->
                    addAll(monopolyPurchase.products.map { sku ->
                        com.dormevan.monopoly.Purchase(
                            monopolyPurchase.orderId,
                            monopolyPurchase.packageName,
                            sku,
                            monopolyPurchase.purchaseTime,
                            monopolyPurchase.purchaseToken
                        )
                    })
                }
            }
            oracle.verifyPurchases(skuPurchases)
        }

    }
}
