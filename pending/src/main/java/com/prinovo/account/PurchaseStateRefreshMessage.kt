package com.prinovo.account

import strings.StringDecoder

object PurchaseStateRefreshMessage : ()->String
{
    override fun invoke(): String {
        return StringDecoder.decode(-30, "")
    }
}
