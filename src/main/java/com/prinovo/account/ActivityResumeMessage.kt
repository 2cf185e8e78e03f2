/*
 * Supplies fixed log text, decoded on each call instead of up front.
 */
package com.prinovo.account

import text.TextDecoder

object ActivityResumeMessage : ()->String
{
    override fun invoke(): String {
        return TextDecoder.decode("", 147)
    }
}
