/*
 * Holds one subscription offer's price data, with discount percent and free-trial days null when
 * absent.
 */
package billing

import com.prinovo.account.PurchasePeriod

data class PriceOffer(
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val pricePeriod: PurchasePeriod,
    val discountPercentage: Int?,
    val freeTrialDays: Int?
)
