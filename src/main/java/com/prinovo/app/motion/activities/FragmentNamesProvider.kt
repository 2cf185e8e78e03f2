/*
 * Builds one line listing the simple class names of the given fragments, after a decoded prefix
 * and joined by a decoded separator.
 */
package com.prinovo.app.motion.activities

import androidx.fragment.app.Fragment
import util.StringDecoder

class FragmentNamesProvider(private val fragments: List<Fragment>) : () -> String {
    override fun invoke(): String = StringBuilder().apply {
        append(StringDecoder.decode("", 1159))
        // An empty list yields just the prefix.
        append(fragments.map { it.javaClass.simpleName }.joinToString(StringDecoder.decode("", 5)))
    }.toString()
}
