/*
 * Data class holding one purchasable item's store, item type, period, numeric price amount,
 * currency code and price text.
 */
package app.wellafen

import com.prinovo.account.IAPItemType
import com.prinovo.account.LicenseStore
import com.prinovo.account.PurchasePeriod

/**
 * Generated equality, hashing and toString include the private sku, so items differing only in sku
 * compare unequal.
 */
data class ProductDetails(
        private val sku: String,
        val store: LicenseStore,
        val itemType: IAPItemType,
        val period: PurchasePeriod,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val price: String
)
