/*
 * Builds a one-line description of a Play services Task by alternating decoded text fragments with
 * the prefix, the task, its success, cancel and completion flags, and finally its exception
 * message, reading the task afresh on each invoke.
 */
package app.projectupload

import com.google.android.gms.tasks.Task
import text.StringTable
import util.StringDecoder

@Suppress("name_shadowing")
class TaskStateMessage(
    private val prefix: String,
    private val task: Task<*>
) : () -> String {
    // base() * k % base() is always zero, so the fallback strings are never chosen
    override fun invoke() = buildString {
        // Each decoded fragment is appended just before the value it precedes, so the order of
        // these appends fixes the layout of the output.
        var base = StringDecoder.base()
        append(StringDecoder.decode(5, if (base * 4 % base == 0) "" else StringTable.decode("", 38)))
        append(prefix)
        base = StringDecoder.base()
        append(StringDecoder.decode(-55 - -17, if (base * 5 % base == 0) "" else StringTable.decode("", 16)))
        append(task)
        base = StringDecoder.base()
        append(StringDecoder.decode(1077 / 183, if (base * 4 % base != 0) StringDecoder.decode(97, "") else ""))
        append(task.isSuccessful)
        base = StringDecoder.base()
        append(StringDecoder.decode(45 - 31, if (base * 3 % base == 0) "" else StringTable.decode("", 10)))
        append(task.isCanceled)
        base = StringDecoder.base()
        append(StringDecoder.decode(588 / 158, if (base * 4 % base != 0) StringTable.decode("", 9) else ""))
        append(task.isComplete)
        base = StringDecoder.base()
        append(StringDecoder.decode(-2 + 58, if (base * 4 % base == 0) "" else StringTable.decode("", 105)))
        // If the task has no exception, or its exception carries no message, a separate decoded
        // text is appended instead.
        append(task.exception?.message ?: run {
            val fallbackBase = StringDecoder.base()
            StringDecoder.decode(19, if (fallbackBase * 5 % fallbackBase == 0) "" else StringDecoder.decode(8, ""))
        })
    }
}
