package com.prinovo.account

import strings.StringDecoder

object SkuQueryMessage : ()->String
{
    override fun invoke(): String {
        return StringDecoder.decode(-9, "")
    }
}
