/*
 * Zero-argument function returning StringTableHelper.decode with key 943; its input depends on
 * whether (size*2)%size is zero.
 */
package com.prinovo.account

import strings.StringTableHelper
import util.RandomUtils

internal object DefaultLabelLambda : kotlin.jvm.functions.Function0<kotlin.String> {
    override fun invoke(): String = run {
        run { val size = StringTableHelper.tableSize()
            StringTableHelper.decode((( if((size*2)%size == 0) { "" } else { RandomUtils.xorChars(44, "") })), 943)
        }
    }
}
