/*
 * Describes where navigation should go: a default target, no target, a parsed Uri, or a raw link
 * string.
 */
package com.prinovo.app.motion.activities.main

import android.net.Uri
import text.StringTable
import util.StringDecoder

interface NavigationTarget {
    object DefaultTarget : NavigationTarget
    object NoneTarget : NavigationTarget
    /**
     * Both data classes override the generated toString with a decoded prefix, the value, and a
     * closing parenthesis.
     */
    data class UriTarget(val linkUri: Uri) : NavigationTarget {
        override fun toString(): String = StringDecoder.decode(495, "") + linkUri + ')'
    }
    data class LinkTarget(val link: String) : NavigationTarget {
        override fun toString(): String = StringTable.decode("", -29) + link + ')'
    }
}
