/*
 * Forwards each touch event to EditActivity.handleTouch with the two shared float references and
 * the activity, and returns its result as whether the event was consumed.
 */
package com.prinovo.app.motion.activities

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class EditTouchListener(
    @JvmField val startX: Ref.FloatRef,
    @JvmField val startY: Ref.FloatRef,
    @JvmField val activity: EditActivity
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return EditActivity.handleTouch(startX, startY, activity, view, event)
    }
}
