/*
 * Returns the StringTableHelper entry 5 text each time it is invoked.
 */
package com.prinovo.account

import kotlin.jvm.functions.Function0
import strings.StringTableHelper

object ConstantTextTwo : Function0<String> {
    override fun invoke(): String {
        return StringTableHelper.decode("", 5)
    }
}
