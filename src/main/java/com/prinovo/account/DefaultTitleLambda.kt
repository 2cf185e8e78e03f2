/*
 * Zero-argument function returning StringTableHelper.decode with key 3; its input depends on
 * whether (size*5)%size is zero.
 */
package com.prinovo.account

import strings.StringTableHelper
import util.RandomUtils

internal object DefaultTitleLambda : kotlin.jvm.functions.Function0<kotlin.String> {
    override fun invoke(): String = run {
        run { val size = StringTableHelper.tableSize()
            StringTableHelper.decode((( if((size*5)%size == 0) { "" } else { RandomUtils.xorChars(63, "") })), 3)
        }
    }
}
