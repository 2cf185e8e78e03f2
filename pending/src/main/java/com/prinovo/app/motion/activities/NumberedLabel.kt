package com.prinovo.app.motion.activities

import kotlin.coroutines.Rwn.qPhGee
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import util.StringDecoder

internal class NumberedLabel(private val counter: Ref.IntRef) : Function0<String> {
    override fun invoke(): String {
        return "${StringDecoder.decode(qPhGee.Bqq, 92)}${counter.element}"
    }
}
