/*
 * Looks up the scaled touch slop for the view's context, or null if that exception type is thrown.
 */
package com.prinovo.widget

import android.view.ViewConfiguration

internal class TouchSlopLambda2(private val view: HueRingView) : Function0<Int?> {
    override fun invoke(): Int? = try {
        ViewConfiguration.get(view.context).scaledTouchSlop } catch (e: `HueRingView$touchSlop$2$Exception`) { null
    }
}
