/*
 * Builds a line when invoked: an xorChars prefix for key 6 followed by licenses.size, for example
 * the prefix then 0 for an empty list.
 */
package com.prinovo.account

import util.RandomUtils

class LicenseSizeLabel(private val licenses: List<LicenseInfo>) : Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(RandomUtils.xorChars(6, ""))
        sb.append(licenses.size)
        return sb.toString()
    }
}
