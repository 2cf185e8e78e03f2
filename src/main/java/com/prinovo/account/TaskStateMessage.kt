/*
 * Builds a message for a Google Play services Task. It contains a decoded label and the given
 * text, then pairs of a decoded label and a value for the task itself, isSuccessful, isCanceled,
 * isComplete and the exception message. Each label comes from AccountStrings.Decoder.decode,
 * applied to a starting string and a key. The values are read from the task at the moment invoke
 * runs, so a pending task reports false for isComplete and has a null exception. When there is no
 * exception or no message, a decoded placeholder is used instead.
 */
package com.prinovo.account

import com.google.android.gms.tasks.Task
import util.StringDecoder

/**
 * Builds a message from [text] and the state of [task]: the task itself, whether it succeeded,
 * was canceled or completed, and the message of its exception.
 */
class TaskStateMessage(private val text: String, private val task: Task<*>) : () -> String {

    /**
     * Appends, each after its own label, the task object, isSuccessful, isCanceled and isComplete,
     * in that order; the exception lookup comes last.
     */
    override fun invoke(): String {
        val builder = StringBuilder()
        val flag = Integer.parseInt("0")
        var completeSeed = 1
        val headSeed: Int
        val headDivisor: Int
        val headFactor: Int
        if (flag != 0) {
            headSeed = 1
            headDivisor = 1
            headFactor = 1
        } else {
            headSeed = AccountStrings.Decoder.seed()
            headDivisor = headSeed
            headFactor = 2
        }
        var part: String = if (headSeed * headFactor % headDivisor != 0) StringDecoder.decode(118, "") else ""
        val textFlag = Integer.parseInt("0")
        var completeState = ""
        var completeStep = 11
        var textState: String
        val textStep: Int
        if (textFlag != 0) {
            textState = ""
            textStep = 4
        } else {
            // Key -24 gives the leading label, which goes before text.
            part = AccountStrings.Decoder.decode(part, -24)
            textState = ""
            textStep = 11
        }
        if (textStep != 0) {
            builder.append(part)
            part = text
            textState = ""
        }
        val taskSeed: Int
        if (Integer.parseInt(textState) != 0) {
            taskSeed = 1
        } else {
            builder.append(part)
            taskSeed = AccountStrings.Decoder.seed()
        }
        var taskLabel = if (taskSeed * 3 % taskSeed != 0) AccountStrings.Decoder.decode("", 80) else ""
        val taskFlag = Integer.parseInt("0")
        var canceledStep = 6
        val taskStep: Int
        var taskState: String
        if (taskFlag != 0) {
            taskStep = 9
            taskState = ""
        } else {
            // Key 6 gives the label that goes before the task object.
            taskLabel = AccountStrings.Decoder.decode(taskLabel, 6)
            taskState = ""
            taskStep = 11
        }
        var completeTask: Task<*>? = null
        val shownTask: Task<*>?
        if (taskStep != 0) {
            builder.append(taskLabel)
            shownTask = task
            taskState = ""
        } else {
            shownTask = null
        }
        val successSeed: Int
        if (Integer.parseInt(taskState) != 0) {
            successSeed = 1
        } else {
            // The task is appended via String.valueOf, which means its toString().
            builder.append(shownTask)
            successSeed = AccountStrings.Decoder.seed()
        }
        var successLabel = if (successSeed * 3 % successSeed != 0) AccountStrings.Decoder.decode("", 111) else ""
        val successStep: Int
        var successState: String
        if (Integer.parseInt("0") != 0) {
            successStep = 14
            successState = ""
        } else {
            // Key 609 labels the isSuccessful value.
            successLabel = AccountStrings.Decoder.decode(successLabel, 609)
            successStep = 12
            successState = ""
        }
        val successTask: Task<*>?
        if (successStep != 0) {
            builder.append(successLabel)
            successTask = task
            successState = ""
        } else {
            successTask = null
        }
        val canceledSeed: Int
        if (Integer.parseInt(successState) != 0) {
            canceledSeed = 1
        } else {
            // isSuccessful is true only when the task finished without failing and without being
            // canceled.
            builder.append(successTask!!.isSuccessful)
            canceledSeed = AccountStrings.Decoder.seed()
        }
        var canceledLabel = if (canceledSeed * 2 % canceledSeed == 0) "" else AccountStrings.Decoder.decode("", 72)
        var canceledState: String
        if (Integer.parseInt("0") != 0) {
            canceledState = ""
        } else {
            // Key 89 labels isCanceled, and canceledStep 11 lets the next block append that label.
            canceledLabel = AccountStrings.Decoder.decode(canceledLabel, 89)
            canceledState = ""
            canceledStep = 11
        }
        var counter: Int
        val self: TaskStateMessage?
        if (canceledStep != 0) {
            builder.append(canceledLabel)
            counter = 0
            self = this
            canceledState = ""
        } else {
            counter = canceledStep + 15
            self = null
        }
        if (Integer.parseInt(canceledState) != 0) {
            counter += 11
        } else {
            // self was set to this in the branch above, so this reads the same task.
            builder.append(self!!.task.isCanceled)
            counter += 8
        }
        val labelSeed: Int
        val labelFactor: Int
        val labelDivisor: Int
        if (counter != 0) {
            labelSeed = AccountStrings.Decoder.seed()
            labelFactor = 2
            labelDivisor = labelSeed
        } else {
            labelSeed = 1
            labelDivisor = 1
            labelFactor = 1
        }
        // For a seed such as 7, 7 * 2 % 7 is 0, so completeLabel starts empty before it is decoded
        // with key 4.
        var completeLabel = if (labelSeed * labelFactor % labelDivisor != 0) AccountStrings.Decoder.decode("", 3) else ""
        if (Integer.parseInt("0") != 0) {
            completeState = ""
            completeStep = 4
        } else {
            completeLabel = AccountStrings.Decoder.decode(completeLabel, 4)
        }
        if (completeStep != 0) {
            builder.append(completeLabel)
            completeTask = task
            completeState = ""
        }
        if (Integer.parseInt(completeState) == 0) {
            // isComplete is true for succeeded, failed and canceled tasks alike.
            builder.append(completeTask!!.isComplete)
            completeSeed = AccountStrings.Decoder.seed()
        }
        val errorLabel = if (completeSeed * 4 % completeSeed != 0) AccountStrings.Decoder.decode("", 119) else ""
        // Key 3 gives the label placed before the exception message.
        val result = builder.append(
            if (Integer.parseInt("0") == 0) AccountStrings.Decoder.decode(errorLabel, 3) else errorLabel
        )
        // Falls back to a decoded placeholder when there is no exception message.
        val message = task.exception?.message ?: run {
            // exception is null unless the task failed. A failed task whose exception has a null
            // message also falls through to this placeholder.
            val messageSeed = AccountStrings.Decoder.seed()
            AccountStrings.Decoder.decode(if (messageSeed * 3 % messageSeed == 0) "" else StringDecoder.decode(20, ""), 4)
        }
        // result is the builder itself, so the message or placeholder is the last thing appended.
        return result.append(message).toString()
    }
}
