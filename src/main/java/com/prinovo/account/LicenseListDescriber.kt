/*
 * Builds a line when invoked: a prefix, the license count, a separator text, and then the list's
 * own toString of every LicenseInfo.
 */
package com.prinovo.account

import util.RandomUtils

class LicenseListDescriber(private val licenses: List<LicenseInfo>) : Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(RandomUtils.xorChars(-15,""))
        sb.append(licenses.size)
        sb.append(RandomUtils.xorChars(1887,""))
        sb.append(licenses)
        return sb.toString()
    }
}
