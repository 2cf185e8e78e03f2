/*
 * Reports a Play Services Task as one line built on every call. Decoded labels alternate with the
 * prefix, the task's own string form, its success, cancel and complete flags, and the failure
 * text. The flags are read at call time, so an unfinished task shows different values than it will
 * later.
 */
package app.feed

import com.google.android.gms.tasks.Task
import text.StringTable
import util.StringDecoder

// Builds a message from decoded text fragments, the prefix and the state of the task.
class TaskStatusMessage(
    private val prefix: String,
    private val result: Task<*>
) : () -> String {
    override fun invoke(): String {
        return buildString {
            val prefixSeed = StringTable.seed()
            append(StringTable.decode(if (prefixSeed * 3 % prefixSeed == 0) "" else StringDecoder.decode(63, ""), 205))
            append(prefix)
            val taskSeed = StringTable.seed()
            append(StringTable.decode(if (taskSeed * 5 % taskSeed == 0) "" else StringTable.decode("", 78), -26))
            append(result)
            val successSeed = StringTable.seed()
            append(StringTable.decode(if (successSeed * 4 % successSeed != 0) StringTable.decode("", 83) else "", 56))
            // This is true only when the task completed without failing or being cancelled.
            append(result.isSuccessful)
            val canceledSeed = StringTable.seed()
            append(StringTable.decode(if (canceledSeed * 2 % canceledSeed == 0) "" else StringTable.decode("", 110), 5))
            append(result.isCanceled)
            val completeSeed = StringTable.seed()
            append(StringTable.decode(if (completeSeed * 4 % completeSeed != 0) StringDecoder.decode(18, "") else "", 2655))
            // This is true once the task has finished, whether it succeeded, failed or was
            // cancelled.
            append(result.isComplete)
            val exceptionSeed = StringTable.seed()
            append(StringTable.decode(if (exceptionSeed * 4 % exceptionSeed == 0) "" else StringDecoder.decode(66, ""), 1295))
            // If the task has no exception, or its message is null, the run block appends a
            // decoded fallback fragment instead.
            append(result.exception?.message ?: run {
                val fallbackSeed = StringTable.seed()
                StringTable.decode(if (fallbackSeed * 5 % fallbackSeed == 0) "" else StringTable.decode("", 112), 901)
            })
        }
    }

}
