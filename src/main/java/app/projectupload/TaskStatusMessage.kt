/*
 * Assembles a status string for a Play services Task. It appends a decoded leading fragment, the
 * prefix, a decoded label and the task via its string form. Then come decoded labels, each
 * followed by task.isSuccessful, task.isCanceled and task.isComplete, then a decoded trailing
 * fragment and finally the exception message. Every decoded piece comes from StringDecoder.decode
 * with a key built from local constants, and its second argument is picked by a remainder test on
 * StringDecoder.seed(). The append order is the output order, so moving a block moves its text.
 * Branches guarded by Integer.parseInt("0") != 0 are not taken.
 */
package app.projectupload

import com.google.android.gms.tasks.Task
import text.StringTable
import util.StringDecoder

// Builds a message describing the task and its success, cancel and complete state.
internal class TaskStatusMessage(
    private val prefix: String,
    private val task: Task<*>
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        val skip = Integer.parseInt("0")
        var successStage = 9
        var key6 = 0
        val stage: Int
        val left: Int
        val right: Int
        if (skip != 0) {
            stage = 9
            left = 0
            right = 0
        } else {
            left = 33
            right = 41
            stage = 12
        }
        var seedCopy = 1
        val seed: Int
        val key: Int
        val divisor: Int
        if (stage != 0) {
            seed = StringDecoder.seed()
            // right 41 times left 33 gives key = 1353 for the leading fragment.
            key = right * left
            divisor = seed
        } else {
            seed = 1
            divisor = 1
            key = 1
        }
        var text = StringDecoder.decode(
            key,
            if (seed * 3 % divisor == 0) "" else StringDecoder.decode(29, "")
        )
        val skip2 = Integer.parseInt("0")
        var completeStage = 15
        var completeNumber = ""
        var factor = 4
        var number: String
        val step: Int
        if (skip2 != 0) {
            number = ""
            step = 4
        } else {
            // The leading fragment is appended before text is reused for the prefix, so the prefix
            // follows it.
            builder.append(text)
            text = prefix
            step = 15
            number = ""
        }
        val left2: Int
        val right2: Int
        if (step != 0) {
            builder.append(text)
            // left2 -21 minus right2 -15 later gives key2 = -6 for the task label.
            left2 = -21
            right2 = -15
            number = ""
        } else {
            left2 = 0
            right2 = 0
        }
        val key2: Int
        val seed2: Int
        if (Integer.parseInt(number) != 0) {
            key2 = 1
            seed2 = 1
        } else {
            key2 = left2 - right2
            seed2 = StringDecoder.seed()
        }
        val taskLabel = StringDecoder.decode(
            key2,
            if (seed2 * 3 % seed2 != 0) StringTable.decode("", 70) else ""
        )
        val skip3 = Integer.parseInt("0")
        var completeTask: Task<*>? = null
        val shownTask: Task<*>?
        if (skip3 != 0) {
            shownTask = null
        } else {
            builder.append(taskLabel)
            shownTask = task
        }
        // StringBuilder.append(Object) writes String.valueOf of its argument, so a null here would
        // add the text null; on the taken branch shownTask is the task.
        builder.append(shownTask)
        val seed3: Int
        val key3: Int
        if (Integer.parseInt("0") != 0) {
            seed3 = 1
            key3 = 1
        } else {
            seed3 = StringDecoder.seed()
            key3 = 615
        }
        val successLabel = StringDecoder.decode(
            key3,
            if (seed3 * 4 % seed3 != 0) StringDecoder.decode(83, "") else ""
        )
        var successNumber: String
        val successTask: Task<*>?
        if (Integer.parseInt("0") != 0) {
            successNumber = ""
            successTask = null
        } else {
            builder.append(successLabel)
            successTask = task
            successStage = 13
            successNumber = ""
        }
        if (successStage != 0) {
            // successStage was set to 13 just above, so this block runs. The !! holds because
            // successTask was assigned task in that same branch.
            builder.append(successTask!!.isSuccessful)
            successNumber = ""
        }
        val skip4 = Integer.parseInt(successNumber)
        var counter = 6
        val seed4: Int
        val key4: Int
        if (skip4 != 0) {
            seed4 = 1
            key4 = 1
        } else {
            seed4 = StringDecoder.seed()
            key4 = 6
        }
        val canceledLabel = StringDecoder.decode(
            key4,
            if (seed4 * 4 % seed4 == 0) "" else StringDecoder.decode(117, "")
        )
        var canceledNumber: String
        val canceledTask: Task<*>?
        if (Integer.parseInt("0") != 0) {
            canceledNumber = ""
            canceledTask = null
            counter = 8
        } else {
            builder.append(canceledLabel)
            canceledTask = task
            canceledNumber = ""
        }
        val base: Int
        if (counter != 0) {
            // counter is still 6 when this is reached, since the branch that sets it to 8 is not
            // taken, so isCanceled is appended.
            builder.append(canceledTask!!.isCanceled)
            // base 47 later yields key5 = 47 * 39 = 1833 for the complete label.
            base = 47
            canceledNumber = ""
            counter = 0
        } else {
            counter += 10
            base = 0
        }
        val key5: Int
        if (Integer.parseInt(canceledNumber) != 0) {
            counter += 8
            key5 = 1
        } else {
            key5 = base * 39
            counter += 5
        }
        val seed5: Int
        val divisor5: Int
        if (counter != 0) {
            seed5 = StringDecoder.seed()
            divisor5 = seed5
        } else {
            seed5 = 1
            divisor5 = 1
            // factor keeps its value 4 unless this branch runs and resets it to 1 for the
            // remainder test.
            factor = 1
        }
        val completeLabel = StringDecoder.decode(
            key5,
            if (seed5 * factor % divisor5 != 0) StringDecoder.decode(111, "") else ""
        )
        if (Integer.parseInt("0") != 0) {
            completeNumber = ""
        } else {
            builder.append(completeLabel)
            completeTask = task
            completeStage = 7
        }
        if (completeStage != 0) {
            builder.append(completeTask!!.isComplete)
            // key6 is set to 58 here and serves as the base of the key for the trailing fragment.
            key6 = 58
            completeNumber = ""
        }
        val seed6: Int
        if (Integer.parseInt(completeNumber) != 0) {
            seed6 = 1
            key6 = 1
        } else {
            key6 += 13
            seed6 = StringDecoder.seed()
        }
        val result = builder.append(
            StringDecoder.decode(
                key6,
                if (seed6 * 4 % seed6 != 0) StringTable.decode("", 59) else ""
            )
        )
        // If the task has no exception, or its exception carries a null message, a decoded
        // fallback with key 525 is appended in its place.
        var message = task.exception?.message
        if (message == null) {
            val key7: Int
            if (Integer.parseInt("0") != 0) {
                key7 = 1
            } else {
                seedCopy = StringDecoder.seed()
                key7 = 525
            }
            // seedCopy was just set to a fresh seed, so seedCopy * 2 % seedCopy is zero for a
            // non-zero value without overflow; a zero seed would throw ArithmeticException.
            message = StringDecoder.decode(
                key7,
                if (seedCopy * 2 % seedCopy != 0) StringDecoder.decode(29, "") else ""
            )
        }
        return result.append(message)
            .toString()
    }
}
