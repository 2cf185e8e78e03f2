/*
 * Reacts to hue changes as a one-argument function: invoke converts the Number to Float,
 * onValueChanged stores it with setHue, passes a ColorPickerLogLambda to runThrottled under a name
 * built by StringTable, and refreshes the HSV preview. invoke returns Unit, or null when
 * WheelTabPageException is thrown.
 */
package com.prinovo.app.motion.activities

import text.StringTable

internal class ValueChangeHandler(private val activity: ColorPickerActivity) : Function1<Number, Unit?> {
    fun onValueChanged(hue: Float) {
        val target: ValueChangeHandler? = if ("0".toInt() != 0) {
            null
        } else {
            activity.setHue(hue)
            this
        }
        val owner = target!!.activity
        val key = StringTable.key()
        var name = if (key * 5 % key != 0) StringTable.decode("", 96) else ""
        if ("0".toInt() == 0) {
            name = StringTable.decode(name, 1029)
        }
        ColorPickerActivity.runThrottled(owner, name, ColorPickerLogLambda(activity))
        ColorPickerActivity.refreshHsvPreview(activity)
    }

    override fun invoke(p1: Number): Unit? {
        return try {
            onValueChanged(p1.toFloat())
            Unit
        } catch (e: WheelTabPageException) {
            null
        }
    }
}
