/*
 * Exposes a setter on EditActivity as a one-argument function bound to a receiver. invoke turns
 * its argument into a Long and passes it to applyLong, which hands it with the receiver to
 * EditActivity.setLongValue.
 */
package com.prinovo.app.motion.activities

import resources.strings.EncodedStrings
import kotlin.jvm.internal.FunctionReferenceImpl
import text.StringTable
import util.StringDecoder

/**
 * The first argument, 1, is the arity and matches the single parameter of invoke.
 */
internal class EditActivityLongAction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, EditActivity::class.java,
    nameOf(), signatureSuffix(), 0
), Function1
<Any?, Any?> {

    // Name and signature of the referenced EditActivity member
    companion object {
        private fun nameOf() = StringDecoder.seed().let { seed ->
            StringDecoder.decode(
                -22,
                if (seed * 3 % seed != 0) StringDecoder.decode(98, "") else EncodedStrings.MEMBER_NAME
            )
        }
        private fun signatureSuffix() = StringDecoder.seed().let { seed ->
            StringDecoder.decode(
                236,
                if (seed * 5 % seed == 0) "" else StringTable.decode("", 84)
            )
        }
    }

    // The receiver is cast to EditActivity, so any other receiver throws ClassCastException. An
    // EditActivityException from the setter is swallowed.
    fun applyLong(value: Long) {
        try {
            EditActivity.setLongValue(receiver as EditActivity, value)
        } catch (e: EditActivityException) {
        }
    }

    // A non-Number argument throws ClassCastException. A Double such as 2.9 is truncated to 2 by
    // toLong.
    override fun invoke(p1: Any?): Any? {
        return try {
            applyLong((p1 as Number).toLong())
            Unit
        } catch (e: EditActivityException) {
            null
        }
    }
}
