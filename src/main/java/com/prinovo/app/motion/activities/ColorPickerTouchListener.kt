/*
 * Routes every touch on a palette view to SwatchListener.dispatchTouch, along with the shared
 * Boolean holder, callback, activity and adapter. Its result is returned as whether the touch was
 * consumed.
 */
package com.prinovo.app.motion.activities

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import app.timeline2.ColorPaletteAdapter
import app.timeline2.DragSwipeCallback

class ColorPickerTouchListener(
        val handledRef: Ref.BooleanRef,
        val host: DragSwipeCallback,
        val activity: ColorPickerActivity,
        val owner: ColorPaletteAdapter
) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
                return SwatchListener.dispatchTouch(handledRef, host, activity, owner, view, event)
        }
}
