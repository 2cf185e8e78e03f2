/*
 * Builds a label from a decoded prefix plus the counter's value. The shared Ref.IntRef is read on
 * every call, so increments made elsewhere show up in later labels.
 */
package com.prinovo.app.motion.activities

import resources.strings.EncodedStrings
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import util.StringDecoder

internal class NumberedLabel(private val counter: Ref.IntRef) : Function0<String> {
    override fun invoke(): String {
        return "${StringDecoder.decode(EncodedStrings.LABEL_PREFIX, 92)}${counter.element}"
    }
}
