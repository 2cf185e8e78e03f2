/*
 * Builds log text from a decoded prefix and the purchase count; a null list shows as "null".
 */
package com.prinovo.account

import com.android.billingclient.api.Purchase
import text.TextDecoder

class PurchaseListSummary(private val purchases: List<Purchase>?) : ()->String
{
    override fun invoke(): String {
        return (TextDecoder.decode("", -21) + purchases?.size)
    }
}
