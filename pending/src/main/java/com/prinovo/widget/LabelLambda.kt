/*
 * Produces a label string on demand: a decoded prefix followed by the menu item's string form.
 */
package com.prinovo.widget

import util.StringDecoder
import text.TextDecoder

internal class LabelLambda(private val item: CancelClickListener2.MenuItemHolder) : Function0<String> {
    override fun invoke(): String = StringBuilder().apply {
        // Parsing "0" yields 0, so the key is 2.
        val key = if (Integer.parseInt("0") != 0) 1 else 2
        val constant = TextDecoder.seed()
        append(TextDecoder.decode(key, if (constant * 2 % constant == 0) "" else StringDecoder.decode("", 46)))
        append(item)
    }.toString()
}
