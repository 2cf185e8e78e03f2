/*
 * Builds a description string on each call from a decoded prefix, the view's current selection, a
 * decoded separator and the flag passed at construction, in that order.
 */
package com.prinovo.app.motion.activities.edit.widgets

import cipher.StringCipher
import util.StringDecoder

internal class SceneDescriber(private val view: OutlineScrollerView, private val flag: Boolean) : () -> String {
    override fun invoke(): String {
        val key = StringDecoder.seed()
        val prefix = StringDecoder.decode(255, if (key * 3 % key == 0) "" else StringDecoder.decode(96, ""))
        val builder = StringBuilder()
            .append(prefix)
            .append(view.selection)
        val key2 = StringDecoder.seed()
        return builder
            .append(StringDecoder.decode(160, if (key2 * 2 % key2 != 0) StringCipher.decode("", 97) else ""))
            .append(flag)
            .toString()
    }
}
