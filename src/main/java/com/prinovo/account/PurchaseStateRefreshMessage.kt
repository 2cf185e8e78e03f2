/*
 * Supplies fixed log text, decoded on each call instead of up front.
 */
package com.prinovo.account

import util.StringDecoder

object PurchaseStateRefreshMessage : ()->String
{
    override fun invoke(): String {
        return StringDecoder.decode(-30, "")
    }
}
