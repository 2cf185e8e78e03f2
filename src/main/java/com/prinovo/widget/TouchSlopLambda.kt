/*
 * Returns the scaled touch slop, in pixels, from the ViewConfiguration of the slider's context
 * each time it is invoked, or null when TouchSlopNullPointerException is caught.
 */
package com.prinovo.widget

import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda

internal class TouchSlopLambda(private val slider: MotionSlider) : Lambda<Int?>(0), () -> Int? {
    override fun invoke(): Int? {
        try {
            return ViewConfiguration.get(slider.context).scaledTouchSlop
        } catch (e: TouchSlopNullPointerException) {
            return null
        }
    }
}
