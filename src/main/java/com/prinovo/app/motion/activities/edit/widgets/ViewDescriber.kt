/*
 * Builds a string on each call from a decoded prefix followed by the view's current selection.
 */
package com.prinovo.app.motion.activities.edit.widgets

import util.StringDecoder

internal class ViewDescriber(private val view: OutlineScrollerView) : () -> String {
    override fun invoke(): String {
        val key = StringDecoder.seed()
        return StringBuilder()
            .append(StringDecoder.decode(169, if (key * 2 % key == 0) "" else StringDecoder.decode(107, "")))
            .append(view.selection)
            .toString()
    }
}
