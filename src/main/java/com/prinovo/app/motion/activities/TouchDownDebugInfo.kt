/*
 * Builds a debug line for a touch-down, produced when invoked. The line holds a label and
 * firstFlag, a label and secondFlag, a label and the gap from the activity's lastTapDownTime to
 * this event's downTime, then a label and the platform double-tap timeout. Each label comes from
 * StringTable.decode, with a modulo test on a guard choosing the input text. Integer.parseInt("0")
 * is 0, so the value-appending branches run and the stage counters stay nonzero, which keeps the
 * !! reads on the event and the activity from throwing. lastTapDownTime is read at call time, so
 * the gap reflects whatever the activity holds then.
 */
package com.prinovo.app.motion.activities

import android.view.MotionEvent
import android.view.ViewConfiguration
import text.StringTable
import util.StringDecoder

/**
 * The two flags are printed exactly as given, as true or false.
 */
internal class TouchDownDebugInfo(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val motionEvent: MotionEvent,
    private val editActivity: EditActivity
) : () -> String {

    // Each label is decoded through StringTable; the guard checks choose between the main and the fallback text.
    override fun invoke(): String {
        val builder = StringBuilder()
        val firstParsed = Integer.parseInt("0")
        // lastFactor keeps 3 unless the branch that is not taken resets it to 1.
        var lastFactor = 3
        var lastGuard = 1
        val firstGuard: Int
        val firstDivisor: Int
        val firstFactor: Int
        if (firstParsed != 0) {
            firstGuard = 1
            firstDivisor = 1
            firstFactor = 1
        } else {
            firstGuard = StringTable.guardValue()
            firstDivisor = firstGuard
            firstFactor = 3
        }
        var firstLabel = if (firstGuard * firstFactor % firstDivisor == 0) "" else StringTable.decode("", 48)
        val labelStage: Int
        if (Integer.parseInt("0") != 0) {
            labelStage = 13
        } else {
            firstLabel = StringTable.decode(firstLabel, 1677)
            // labelStage is 12, which is nonzero, so the next block appends the first label and
            // firstFlag.
            labelStage = 12
        }
        // timeStage starts at 0 and becomes nonzero only in the downTime branch (0 + 2 = 2). That
        // value gates appending the tap gap.
        var timeStage = 0
        val firstValue: Boolean
        if (labelStage != 0) {
            builder.append(firstLabel)
            firstValue = firstFlag
        } else {
            firstValue = false
        }
        val secondGuard: Int
        if (Integer.parseInt("0") != 0) {
            secondGuard = 1
        } else {
            builder.append(firstValue)
            secondGuard = StringTable.guardValue()
        }
        val secondLabel = if (secondGuard * 3 % secondGuard != 0) StringTable.decode("", 64) else ""
        val secondParsed = Integer.parseInt("0")
        var eventStage = 5
        builder.append(if (secondParsed == 0) StringTable.decode(secondLabel, 5) else secondLabel)
        val secondValue = secondFlag
        val thirdGuard: Int
        if (Integer.parseInt("0") != 0) {
            thirdGuard = 1
        } else {
            builder.append(secondValue)
            thirdGuard = StringTable.guardValue()
        }
        var thirdLabel = if (thirdGuard * 2 % thirdGuard != 0) StringDecoder.decode(84, "") else ""
        if (Integer.parseInt("0") == 0) {
            thirdLabel = StringTable.decode(thirdLabel, 164)
            // eventStage is set to 11, so the next block takes the event rather than leaving it
            // null for the !! read.
            eventStage = 11
        }
        var activity: EditActivity? = null
        val event: MotionEvent?
        if (eventStage != 0) {
            builder.append(thirdLabel)
            event = motionEvent
        } else {
            timeStage = eventStage + 10
            event = null
        }
        val downTime: Long
        if (Integer.parseInt("0") != 0) {
            timeStage += 10
            downTime = 0L
        } else {
            // activity is assigned together with downTime, which makes the later activity!! read
            // non-null.
            downTime = event!!.downTime
            activity = editActivity
            timeStage += 2
        }
        if (timeStage != 0) {
            // This appends the gap between taps. For example, downTime 5300 with lastTapDownTime
            // 5000 appends 300, which can be compared against the timeout appended last.
            builder.append(downTime - activity!!.lastTapDownTime)
        }
        val lastDivisor: Int
        if (Integer.parseInt("0") != 0) {
            lastDivisor = 1
            lastFactor = 1
        } else {
            lastGuard = StringTable.guardValue()
            lastDivisor = lastGuard
        }
        val lastLabel = if (lastGuard * lastFactor % lastDivisor == 0) "" else StringTable.decode("", 115)
        // getDoubleTapTimeout is the platform's maximum milliseconds between taps for them to
        // count as a double tap.
        return builder.append(if (Integer.parseInt("0") == 0) StringTable.decode(lastLabel, 253) else lastLabel)
            .append(ViewConfiguration.getDoubleTapTimeout()).toString()
    }
}
