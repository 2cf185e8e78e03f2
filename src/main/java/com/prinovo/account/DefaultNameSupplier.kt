package com.prinovo.account

import strings.StringTableHelper
import util.RandomUtils

/** Decodes the default name from the string table. */
internal fun DefaultNameSupplier(): String {
    val nextInt = StringTableHelper.nextInt()
    return StringTableHelper.decode(
        if (nextInt * 2 % nextInt != 0) RandomUtils.xorChars(11, "") else "",
        4
    )
}
