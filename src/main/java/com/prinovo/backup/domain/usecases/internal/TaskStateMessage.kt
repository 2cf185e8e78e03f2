/*
 * Reports the state of a Play services Task when invoked. The order is the message, the task's
 * toString, then isSuccessful, isCanceled and isComplete, and last the exception text. xorChars
 * pieces go between the parts. The flags are read at invoke time, not at construction, so the same
 * instance reports newer state if it is invoked again after the task finishes.
 */
package com.prinovo.backup.domain.usecases.internal

import com.google.android.gms.tasks.Task
import util.StringDecoder
import util.RandomUtils

class TaskStateMessage(private val message: String, private val task: Task<*>) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val parsed = "0".toInt()
        if (parsed == 0) {
            val firstKey = RandomUtils.randomInt()
            builder.append(RandomUtils.xorChars(5, if (firstKey * 3 % firstKey != 0) RandomUtils.xorChars(30, "") else ""))
            builder.append(message)
        }

        val secondKey = RandomUtils.randomInt()
        builder.append(RandomUtils.xorChars(17 - 37, if (secondKey * 4 % secondKey != 0) StringDecoder.xorChars("", 62) else ""))
        builder.append(task)
        val thirdKey = RandomUtils.randomInt()
        builder.append(RandomUtils.xorChars(61 + 89, if (thirdKey * 2 % thirdKey == 0) "" else StringDecoder.xorChars("", 41)))
        // These flags are read live. Invoking before the task completes shows isComplete as false.
        builder.append(task.isSuccessful)
        val fourthKey = RandomUtils.randomInt()
        builder.append(RandomUtils.xorChars(-20 + 32, if (fourthKey * 5 % fourthKey != 0) StringDecoder.xorChars("", 101) else ""))
        builder.append(task.isCanceled)
        val fifthKey = RandomUtils.randomInt()
        builder.append(RandomUtils.xorChars(715 / 152, if (fifthKey * 4 % fifthKey == 0) "" else RandomUtils.xorChars(79, "")))
        builder.append(task.isComplete)
        val sixthKey = RandomUtils.randomInt()
        builder.append(RandomUtils.xorChars(-23 - 41, if (sixthKey * 3 % sixthKey != 0) StringDecoder.xorChars("", 25) else ""))

        // When the task has no exception, or its exception's message is null, the text comes from
        // the xorChars fallback instead.
        val exception = task.exception
        // This local message shadows the constructor property. The final append therefore writes
        // the exception text, not the caller's message.
        val message = exception?.message
                ?: run {
                    val fallbackKey = RandomUtils.randomInt()
                    RandomUtils.xorChars(53, if (fallbackKey * 4 % fallbackKey == 0) "" else RandomUtils.xorChars(14, ""))
                }

        return builder.append(message).toString()
    }
}
