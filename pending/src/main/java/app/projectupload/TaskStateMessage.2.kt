/*
 * Builds a status line for a Play services Task. It starts with a decoded fragment and the prefix.
 * Then a decoded label comes before each of the task itself, its isSuccessful, isCanceled and
 * isComplete flags, and finally the exception message. Each label's input is chosen by a remainder
 * test on a fresh StringDecoder.key() value and then passed to StringDecoder.decode with a fixed
 * number. The task is read several times while the line is built, so a task that completes in the
 * meantime can report flags from different moments.
 */
package app.projectupload

import com.google.android.gms.tasks.Task
import text.StringTable
import util.StringDecoder

/**
 * Builds a message from encoded text, the prefix, the task, its success,
 * cancel and complete flags and the message of its exception.
 */
class TaskStateMessage(
    private val prefix: String,
    private val task: Task<*>,
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val check = Integer.parseInt("0")
        var key = 1
        val base: Int
        val divisor: Int
        val factor: Int
        if (check != 0) {
            base = 1
            divisor = 1
            factor = 1
        } else {
            base = StringDecoder.key()
            divisor = base
            factor = 5
        }
        // Unlike the later sections, this test uses != 0. With divisor equal to base the outcome
        // is the same: a nonzero base without overflow gives the empty string, and a zero base
        // throws ArithmeticException.
        var text = if (base * factor % divisor != 0) StringTable.decode(52, "") else ""
        val check1 = Integer.parseInt("0")
        var step = 10
        var marker = ""
        var nextMarker: String
        val firstStep: Int
        if (check1 != 0) {
            nextMarker = ""
            firstStep = 10
        } else {
            text = StringDecoder.decode(text, 1519)
            firstStep = 5
            nextMarker = ""
        }
        if (firstStep != 0) {
            builder.append(text)
            text = prefix
            nextMarker = ""
        }
        val key2 = if (Integer.parseInt(nextMarker) != 0) {
            1
        } else {
            builder.append(text)
            StringDecoder.key()
        }
        var multiplier = 3
        var taskLabel = if (key2 * 3 % key2 == 0) "" else StringDecoder.decode("", 53)
        val taskStep: Int
        var taskMarker: String
        if (Integer.parseInt("0") != 0) {
            taskStep = 9
            taskMarker = ""
        } else {
            taskLabel = StringDecoder.decode(taskLabel, -44)
            taskMarker = ""
            taskStep = 11
        }
        var owner: TaskStateMessage? = null
        val shownTask: Task<*>?
        if (taskStep != 0) {
            builder.append(taskLabel)
            shownTask = task
            taskMarker = ""
        } else {
            shownTask = null
        }
        val key3 = if (Integer.parseInt(taskMarker) != 0) {
            1
        } else {
            // Appending the Task object itself adds its toString() result, not its state.
            builder.append(shownTask)
            StringDecoder.key()
        }
        var successLabel = if (key3 * 5 % key3 == 0) "" else StringTable.decode(61, "")
        val successStep: Int
        var successMarker: String
        if (Integer.parseInt("0") != 0) {
            successStep = 15
            successMarker = ""
        } else {
            successLabel = StringDecoder.decode(successLabel, 3213)
            successStep = 7
            successMarker = ""
        }
        val successTask: Task<*>?
        if (successStep != 0) {
            builder.append(successLabel)
            successTask = task
            successMarker = ""
        } else {
            successTask = null
        }
        val key4 = if (Integer.parseInt(successMarker) != 0) {
            1
        } else {
            // successTask is set to task in the branch above whenever successStep is nonzero, and
            // here it is 7, so the !! holds on this path.
            builder.append(successTask!!.isSuccessful)
            StringDecoder.key()
        }
        var canceledLabel = if (key4 * 4 % key4 == 0) "" else StringTable.decode(62, "")
        var canceledMarker: String
        if (Integer.parseInt("0") != 0) {
            canceledMarker = ""
            step = 13
        } else {
            canceledLabel = StringDecoder.decode(canceledLabel, 915)
            canceledMarker = ""
        }
        val canceledTask: Task<*>?
        if (step != 0) {
            builder.append(canceledLabel)
            canceledTask = task
            canceledMarker = ""
        } else {
            canceledTask = null
        }
        val key5 = if (Integer.parseInt(canceledMarker) != 0) {
            1
        } else {
            builder.append(canceledTask!!.isCanceled)
            StringDecoder.key()
        }
        var completeLabel = if (key5 * 4 % key5 == 0) "" else StringTable.decode(101, "")
        val completeStep: Int
        if (Integer.parseInt("0") != 0) {
            completeStep = 8
            marker = ""
        } else {
            completeLabel = StringDecoder.decode(completeLabel, 178)
            completeStep = 12
        }
        var counter: Int
        if (completeStep != 0) {
            builder.append(completeLabel)
            counter = 0
            // Owner is set to this only in this branch, and the isComplete read below dereferences
            // it with !!. Both therefore depend on completeStep being nonzero, which it is here
            // (12).
            owner = this
            marker = ""
        } else {
            counter = completeStep + 13
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 6
        } else {
            builder.append(owner!!.task.isComplete)
            counter += 11
        }
        val divisor2: Int
        // When the else branch above runs, counter is 0 + 11 = 11. Key and divisor2 then come from
        // StringDecoder.key(), and multiplier stays 3.
        if (counter != 0) {
            key = StringDecoder.key()
            divisor2 = key
        } else {
            divisor2 = 1
            multiplier = 1
        }
        val errorLabel = if (key * multiplier % divisor2 != 0) StringDecoder.decode("", 104) else ""
        val result = builder.append(
            if (Integer.parseInt("0") == 0) StringDecoder.decode(errorLabel, -88) else errorLabel,
        )
        // Task.getException() is null for a task that has not completed or that succeeded, and a
        // present exception may carry a null message. In either case the run block supplies a
        // decoded fallback built from another key.
        val message = task.exception?.message ?: run {
            val key6 = StringDecoder.key()
            StringDecoder.decode(if (key6 * 2 % key6 == 0) "" else StringDecoder.decode("", 104), -36)
        }
        return result.append(message).toString()
    }
}
