/*
 * Builds a diagnostic line for a Google Play services Task on invoke. It writes a label, the
 * prefix, another label and the task's toString, then isSuccessful, isCanceled and isComplete,
 * each after its own label, and last the exception's message or a fallback label. Each label
 * starts from a literal picked by a remainder check on a StringTables.randomInt() value and is
 * passed through shiftChars. The flags are read at the moment of the call, so a task still running
 * shows its current state. Later branches read locals such as successStep, canceledStep and
 * completeStep that are set earlier.
 */
package com.prinovo.account

import com.google.android.gms.tasks.Task
import com.prinovo.account.StringTables
import util.RandomUtils

// Log line: prefix, the task, its success, cancel and complete flags and the exception message.
class TaskStatusMessage(private val prefix: String, private val task: Task<*>) : () -> String {

    /**
     * Nothing is cached, so two calls on a task that completed in between give different flags.
     */
    override fun invoke(): String {
        return buildString {
            val gate = Integer.parseInt("0")
            var probe = 1
            val first: Int
            val divisor: Int
            val factor: Int
            if (gate != 0) {
                first = 1
                divisor = 1
                factor = 1
            } else {
                // The check below is first * 4 % first, for example 6 * 4 % 6 = 0 when there is no
                // overflow.
                first = StringTables.randomInt()
                divisor = first
                factor = 4
            }
            var part = if (first * factor % divisor == 0) "" else StringTables.shiftChars("", 34)
            val secondGate = Integer.parseInt("0")
            // successStep, completeStep and canceledStep start nonzero and change only in branches
            // guarded by parseInt("0") != 0, which is false, so the later append branches that
            // test them run.
            var successStep = 8
            var completeStep = 14
            var completeDigits = ""
            var prefixDigits: String
            val prefixStep: Int
            if (secondGate != 0) {
                prefixDigits = ""
                prefixStep = 8
            } else {
                part = StringTables.shiftChars(part, 2)
                prefixStep = 14
                prefixDigits = ""
            }
            if (prefixStep != 0) {
                append(part)
                part = prefix
                prefixDigits = ""
            }
            val taskProbe: Int
            if (Integer.parseInt(prefixDigits) != 0) {
                taskProbe = 1
            } else {
                append(part)
                taskProbe = StringTables.randomInt()
            }
            var taskLabel = if (taskProbe * 3 % taskProbe != 0) StringTables.shiftChars("", 38) else ""
            val thirdGate = Integer.parseInt("0")
            var canceledStep = 15
            var taskDigits: String
            val taskStep: Int
            if (thirdGate != 0) {
                taskDigits = ""
                taskStep = 15
            } else {
                taskLabel = StringTables.shiftChars(taskLabel, 4)
                taskDigits = ""
                taskStep = 13
            }
            var completeTask: Task<*>? = null
            val shownTask: Task<*>?
            if (taskStep != 0) {
                append(taskLabel)
                shownTask = task
                taskDigits = ""
            } else {
                shownTask = null
            }
            val successProbe: Int
            if (Integer.parseInt(taskDigits) != 0) {
                successProbe = 1
            } else {
                // append(shownTask) writes the task via its toString; shownTask is the constructor
                // task once taskStep is 13.
                append(shownTask)
                successProbe = StringTables.randomInt()
            }
            var successLabel = if (successProbe * 2 % successProbe != 0) StringTables.shiftChars("", 95) else ""
            val fourthGate = Integer.parseInt("0")
            var completeFactor = 5
            var successDigits: String
            if (fourthGate != 0) {
                successDigits = ""
                successStep = 13
            } else {
                successLabel = StringTables.shiftChars(successLabel, 5)
                successDigits = ""
            }
            val successTask: Task<*>?
            if (successStep != 0) {
                append(successLabel)
                successTask = task
                successDigits = ""
            } else {
                successTask = null
            }
            val canceledProbe: Int
            if (Integer.parseInt(successDigits) != 0) {
                canceledProbe = 1
            } else {
                // successTask was set to task because successStep, still 8, is nonzero, and the !!
                // depends on that.
                append(successTask!!.isSuccessful)
                canceledProbe = StringTables.randomInt()
            }
            var canceledLabel = if (canceledProbe * 5 % canceledProbe != 0) RandomUtils.xorChars(63, "") else ""
            var canceledDigits: String
            if (Integer.parseInt("0") != 0) {
                canceledStep = 6
                canceledDigits = ""
            } else {
                canceledLabel = StringTables.shiftChars(canceledLabel, 555)
                canceledDigits = ""
            }
            var completeProbeStep: Int
            val owner: TaskStatusMessage?
            if (canceledStep != 0) {
                append(canceledLabel)
                completeProbeStep = 0
                // owner is this instance, so the canceled flag below is read through owner.task,
                // the same task used elsewhere.
                owner = this@TaskStatusMessage
                canceledDigits = ""
            } else {
                completeProbeStep = canceledStep + 4
                owner = null
            }
            if (Integer.parseInt(canceledDigits) != 0) {
                completeProbeStep += 9
            } else {
                append(owner!!.task.isCanceled)
                // On this path completeProbeStep is 0 + 13 = 13, which picks a new random value
                // for the complete-label check below.
                completeProbeStep += 13
            }
            val completeProbe: Int
            val completeDivisor: Int
            if (completeProbeStep != 0) {
                completeProbe = StringTables.randomInt()
                completeDivisor = completeProbe
            } else {
                completeProbe = 1
                completeDivisor = 1
                completeFactor = 1
            }
            // completeFactor stays 5, so the check is completeProbe * 5 % completeProbe, for
            // example 3 * 5 % 3 = 0.
            var completeLabel = if (completeProbe * completeFactor % completeDivisor != 0) RandomUtils.xorChars(95, "") else ""
            if (Integer.parseInt("0") != 0) {
                completeStep = 7
                completeDigits = ""
            } else {
                completeLabel = StringTables.shiftChars(completeLabel, 61)
            }
            if (completeStep != 0) {
                append(completeLabel)
                // completeTask is assigned only here, and the !! below relies on completeStep
                // staying 14.
                completeTask = task
                completeDigits = ""
            }
            if (Integer.parseInt(completeDigits) == 0) {
                append(completeTask!!.isComplete)
                probe = StringTables.randomInt()
            }
            val messageLabel = if (probe * 4 % probe == 0) "" else RandomUtils.xorChars(42, "")
            append(if (Integer.parseInt("0") == 0) StringTables.shiftChars(messageLabel, 32) else messageLabel)
            // Task.exception is null while the task is incomplete or after it succeeds, and the
            // exception's own message may also be null; in either case a fallback label shifted by
            // -50 is appended instead.
            val message = task.exception?.message ?: run {
                val fallbackProbe = StringTables.randomInt()
                StringTables.shiftChars(
                    if (fallbackProbe * 5 % fallbackProbe != 0) StringTables.shiftChars("", 97) else "",
                    -50
                )
            }
            append(message)
        }
    }
}
