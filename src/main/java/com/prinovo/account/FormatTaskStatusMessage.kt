/*
 * Describes a Task as one string: decoded labels are interleaved with the value, the task's string
 * form, its success, cancel and completion flags, and its failure message.
 */
package com.prinovo.account

import resources.strings.EncodedStrings
import com.google.android.gms.tasks.Task
import util.StringDecoder

class FormatTaskStatusMessage(private val value: String?, private val result: Task<*>?) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()

        sb.append(StringDecoder.decode("", 6))
        sb.append(value)
        sb.append(StringDecoder.decode("", 5))
        sb.append(result)
        sb.append(StringDecoder.decode("", -2))
        // A null result was appended above as "null" but throws NullPointerException here; the
        // lines after this reuse the checked reference.
        sb.append(result!!.isSuccessful)
        sb.append(StringDecoder.decode("", 81))
        sb.append(result.isCanceled)
        sb.append(StringDecoder.decode("", 1595))
        sb.append(result.isComplete)
        sb.append(StringDecoder.decode("", 8))
        // Falls back to a decoded constant when the task has no exception or its exception carries
        // no message.
        sb.append(result.exception?.message ?: StringDecoder.decode(EncodedStrings.MISSING_VALUE, 6))

        return sb.toString()
    }
}
