/*
 * Returns the StringTableHelper entry 2115 text each time it is invoked.
 */
package com.prinovo.account

import kotlin.jvm.functions.Function0
import strings.StringTableHelper

object ConstantTextFour : Function0<String> {
    override fun invoke(): String {
        return StringTableHelper.decode("", 2115)
    }
}
