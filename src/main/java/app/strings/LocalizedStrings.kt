package app.strings

import util.RandomUtils

/**
 * Holds the string tables for each locale name and a flag on whether app strings are allowed.
 */
data class LocalizedStrings(
    val localeNameStringMap: Map<String, Map<String, String>>,
    val allowAppStrings: Boolean
) {
    override fun toString() = "${RandomUtils.xorChars(221, "")}$localeNameStringMap${RandomUtils.xorChars(5, "")}$allowAppStrings)"

}
