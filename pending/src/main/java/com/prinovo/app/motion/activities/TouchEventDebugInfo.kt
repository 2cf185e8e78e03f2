/*
 * Builds a one-line debug description of a touch event, produced only when the object is invoked
 * as a function. The text comes out in a fixed order: a decoded leading label, a name for the
 * masked action, then the edit activity's touchTarget, touchMode, the time since the gesture went
 * down, dragState and gestureState, each after its own label from StringTable or StringDecoder.
 * The stage and guard variables steer which branches run, and since Integer.parseInt("0") yields
 * 0, the branches that append the values are the ones taken. Nothing is cached, so each call reads
 * the activity's fields and the event again.
 */
package com.prinovo.app.motion.activities

import android.view.MotionEvent
import text.StringTable
import util.StringDecoder

/**
 * As a () -> String, the description is assembled only when invoke is called, not when the object
 * is built.
 */
internal class TouchEventDebugInfo(
    private val motionEvent: MotionEvent,
    private val editActivity: EditActivity
) : () -> String {

    // Each label is decoded through StringTable; the guard checks choose between the main and the fallback text.
    override fun invoke(): String {
        val builder = StringBuilder()
        // Integer.parseInt("0") is 0, so the else branch runs and sets the guard from StringTable
        // with a factor of 4.
        val firstParsed = Integer.parseInt("0")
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
            firstFactor = 4
        }
        // The modulo test picks which text goes to StringTable.decode with 125 on the next line.
        val prefix = if (firstGuard * firstFactor % firstDivisor != 0) StringDecoder.decode(60, "") else ""
        builder.append(if (Integer.parseInt("0") == 0) StringTable.decode(prefix, 125) else prefix)
        // actionMasked drops the pointer-index bits, so multi-touch events still match the base
        // action constants below.
        val actionMasked = motionEvent.actionMasked
        var modeStage = 6
        var stateStage = 3
        // DOWN, UP, MOVE and CANCEL each get their own decoded name. Any other masked action, such
        // as a secondary pointer going down, gets the shared text from the else branch.
        val actionName = when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val guard = StringTable.guardValue()
                StringTable.decode(if (guard * 4 % guard != 0) StringTable.decode("", 27) else "", 56)
            }
            MotionEvent.ACTION_UP -> {
                val guard = StringTable.guardValue()
                StringTable.decode(if (guard * 4 % guard != 0) StringTable.decode("", 93) else "", 218)
            }
            MotionEvent.ACTION_MOVE -> {
                val guard = StringTable.guardValue()
                StringTable.decode(if (guard * 2 % guard == 0) "" else StringTable.decode("", 47), 72)
            }
            MotionEvent.ACTION_CANCEL -> {
                val guard = StringTable.guardValue()
                StringTable.decode(if (guard * 2 % guard == 0) "" else StringTable.decode("", 11), 1431)
            }
            else -> {
                val guard = StringTable.guardValue()
                StringTable.decode(if (guard * 2 % guard != 0) StringTable.decode("", 53) else "", 6)
            }
        }
        builder.append(actionName)
        val separatorGuard = StringTable.guardValue()
        val separator = if (separatorGuard * 4 % separatorGuard == 0) "" else StringTable.decode("", 33)
        builder.append(if (Integer.parseInt("0") == 0) StringTable.decode(separator, -15) else separator)
        val activity = editActivity
        val targetGuard: Int
        if (Integer.parseInt("0") != 0) {
            targetGuard = 1
        } else {
            // touchTarget is appended with StringBuilder.append, so its text comes from the
            // value's own string form.
            builder.append(activity.touchTarget)
            targetGuard = StringTable.guardValue()
        }
        var modeLabel = if (targetGuard * 4 % targetGuard == 0) "" else StringDecoder.decode(60, "")
        if (Integer.parseInt("0") == 0) {
            modeLabel = StringTable.decode(modeLabel, 4)
            // modeStage becomes 2 here, so the next block appends the label and sets modeActivity.
            // A zero stage would leave modeActivity null, and the !! read that follows would
            // throw.
            modeStage = 2
        }
        var gestureActivity: EditActivity? = null
        val modeActivity: EditActivity?
        if (modeStage != 0) {
            builder.append(modeLabel)
            modeActivity = editActivity
        } else {
            modeActivity = null
        }
        val modeGuard: Int
        if (Integer.parseInt("0") != 0) {
            modeGuard = 1
        } else {
            builder.append(modeActivity!!.touchMode)
            modeGuard = StringTable.guardValue()
        }
        // modeGuard is the StringTable guard, because the else branch above ran.
        var durationLabel = if (modeGuard * 4 % modeGuard != 0) StringTable.decode("", 21) else ""
        var stateFactor = 5
        var gestureStage = 8
        var durationStage: Int
        if (Integer.parseInt("0") != 0) {
            durationStage = 8
        } else {
            // durationStage becomes 5 here, which makes the next block append the label and take
            // the event.
            durationLabel = StringTable.decode(durationLabel, 2303)
            durationStage = 5
        }
        val event: MotionEvent?
        if (durationStage != 0) {
            builder.append(durationLabel)
            event = motionEvent
            // durationStage is reset to 0 after the event is taken. The else branch below then
            // adds 15, so the later durationStage check sees 15 and appends the elapsed time.
            durationStage = 0
        } else {
            durationStage += 10
            event = null
        }
        val eventTime: Long
        val downEvent: MotionEvent?
        if (Integer.parseInt("0") != 0) {
            durationStage += 14
            eventTime = 0L
            downEvent = null
        } else {
            eventTime = event!!.eventTime
            downEvent = motionEvent
            durationStage += 15
        }
        if (durationStage != 0) {
            // eventTime minus downTime is the milliseconds since the gesture's first down. For
            // example, downTime 1000 and eventTime 1250 append 250.
            builder.append(eventTime - downEvent!!.downTime)
        }
        val stateGuard: Int
        val stateDivisor: Int
        if (Integer.parseInt("0") != 0) {
            stateGuard = 1
            stateDivisor = 1
            stateFactor = 1
        } else {
            stateGuard = StringTable.guardValue()
            stateDivisor = stateGuard
        }
        // stateFactor keeps its initial 5, because only the branch that is not taken resets it to
        // 1.
        var stateLabel = if (stateGuard * stateFactor % stateDivisor == 0) "" else StringDecoder.decode(8, "")
        if (Integer.parseInt("0") != 0) {
            stateStage = 8
        } else {
            stateLabel = StringTable.decode(stateLabel, -23)
        }
        val stateActivity: EditActivity?
        if (stateStage != 0) {
            builder.append(stateLabel)
            stateActivity = editActivity
        } else {
            stateActivity = null
        }
        if (Integer.parseInt("0") == 0) {
            // stateActivity is non-null only because stateStage kept its initial 3, which is
            // nonzero.
            builder.append(stateActivity!!.dragState)
            lastGuard = StringTable.guardValue()
        }
        // lastGuard starts at 1 and holds the StringTable guard once the branch above has run.
        var gestureLabel = if (lastGuard * 2 % lastGuard == 0) "" else StringTable.decode("", 100)
        if (Integer.parseInt("0") != 0) {
            gestureStage = 12
        } else {
            gestureLabel = StringTable.decode(gestureLabel, 27)
        }
        // gestureStage keeps its initial 8, because only the branch that is not taken changes it.
        // That sets gestureActivity, which the !! on the return line needs.
        if (gestureStage != 0) {
            builder.append(gestureLabel)
            gestureActivity = editActivity
        }
        return builder.append(gestureActivity!!.gestureState).toString()
    }
}
