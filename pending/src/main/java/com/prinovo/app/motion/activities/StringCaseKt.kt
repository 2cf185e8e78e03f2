package com.prinovo.app.motion.activities

import java.util.Locale

/**
 * Capitalize only the first character of the string, leaving the rest unchanged.
 * @param locale Locale used for case transformation (default: ENGLISH)
 */
fun String.capitalizeFirst(locale: Locale = Locale.ENGLISH): String {
    return buildString {
        // An empty string gives an empty result; the uppercased first character may expand to
        // several characters.
        append(firstOrNull()?.toString()?.uppercase(locale).orEmpty())
        append(drop(1))
    }
}
