/*
 * Holds one purchasable offer's store and pricing data together with its SkuDetails, and gives it
 * value equality over all thirteen constructor fields. equals and hashCode read the same fields in
 * the same order, so offers that compare equal also hash equal and can serve as set members or map
 * keys. toString writes every field in constructor order.
 */
package app.wellafen

import com.prinovo.account.`AvailablePurchase$Exception`
import com.prinovo.account.IAPItemType
import com.prinovo.account.PurchasePeriod
import com.android.billingclient.api.SkuDetails
import util.StringDecoder

/**
 * Private fields still take part in equality and hashing, so two offers that differ only in title,
 * description, main, defaultPriority or containsNewBenefits are distinct.
 */
class SkuOffer(
    val sku: String,
    val trialDays: Int,
    val itemType: IAPItemType,
    val period: PurchasePeriod,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    private val title: String,
    private val description: String,
    val price: String,
    private val main: Boolean,
    private val defaultPriority: Int,
    val skuDetails: SkuDetails,
    private val containsNewBenefits: Boolean
) {
    /**
     * The identity check returns early. Otherwise the other object must be a SkuOffer and each
     * field must match by value, in constructor order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return try {
            other is SkuOffer
                    && (sku == other.sku)
                    && (trialDays == other.trialDays)
                    && (itemType == other.itemType)
                    && (period == other.period)
                    && (priceAmountMicros == other.priceAmountMicros)
                    && (priceCurrencyCode == other.priceCurrencyCode)
                    && (title == other.title)
                    && (description == other.description)
                    && (price == other.price)
                    && (main == other.main)
                    && (defaultPriority == other.defaultPriority)
                    && (skuDetails == other.skuDetails)
                    && (containsNewBenefits == other.containsNewBenefits)
        } catch (e: `AvailablePurchase$Exception`) {
            // If any field comparison throws AvailablePurchase$Exception, the offers count as
            // unequal instead of the error propagating.
            false
        }
    }

    /**
     * Combines fields in the same order as equals, multiplying by 31 at each step, and booleans
     * add 1 or 0. For example, a sku hash of 1 and trialDays of 7 give 31*1+7 = 38 before itemType
     * is mixed in.
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + trialDays
        result = 31 * result + itemType.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + priceAmountMicros.hashCode()
        result = 31 * result + priceCurrencyCode.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (if (main) 1 else 0)
        result = 31 * result + defaultPriority
        result = 31 * result + skuDetails.hashCode()
        result = 31 * result + (if (containsNewBenefits) 1 else 0)
        return result
    }

    /**
     * Each field is appended after a label from StringDecoder.decode, and a closing parenthesis
     * ends the text.
     */
    override fun toString(): String {
        val sb = StringBuilder(StringDecoder.decode("", -42))
        sb.append(sku)
        sb.append(StringDecoder.decode("", 29))
        sb.append(trialDays)
        sb.append(StringDecoder.decode("", 28))
        sb.append(itemType)
        sb.append(StringDecoder.decode("", 2695))
        sb.append(period)
        sb.append(StringDecoder.decode("", -20))
        sb.append(priceAmountMicros)
        sb.append(StringDecoder.decode("", 5))
        sb.append(priceCurrencyCode)
        sb.append(StringDecoder.decode("", -110))
        sb.append(title)
        sb.append(StringDecoder.decode("", 126))
        sb.append(description)
        sb.append(StringDecoder.decode("", 549))
        sb.append(price)
        sb.append(StringDecoder.decode("", 51))
        sb.append(main)
        sb.append(StringDecoder.decode("", 49))
        sb.append(defaultPriority)
        sb.append(StringDecoder.decode("", 129))
        sb.append(skuDetails)
        sb.append(StringDecoder.decode("", 91))
        sb.append(containsNewBenefits)
        sb.append(')')
        return sb.toString()
    }
}
