/*
 * Returns the text RandomUtils.xorChars produces for key -17 on each call.
 */
package com.prinovo.account

import kotlin.jvm.functions.Function0
import util.RandomUtils

object ConstantTextOne : Function0<String> {
    override fun invoke(): String {
        return RandomUtils.xorChars(-17,"")
    }
}
