/*
 * Joins text from StringDecoder.decode, the current ref.element, more decoded text and flag into a
 * label string.
 */
package com.prinovo.app.motion.activities.edit.widgets

import kotlin.jvm.internal.Ref
import util.StringDecoder

internal class LabelBuilder(private val ref: Ref.IntRef, private val flag: Boolean) : () -> String {
    override fun invoke(): String {
        return "${StringDecoder.decode("", 55)}${ref.element}${StringDecoder.decode("", -36)}$flag"
    }
}
