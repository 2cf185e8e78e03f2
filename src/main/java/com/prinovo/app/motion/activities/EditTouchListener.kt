/*
 * Passes each touch event on a view to EditActivity.handleTouch, along with the activity and two
 * shared boolean flags, and returns its consumed result.
 */
package com.prinovo.app.motion.activities

import android.view.MotionEvent
import android.view.View

public class EditTouchListener(val activity: EditActivity, val touched: kotlin.jvm.internal.Ref.BooleanRef, val moved: kotlin.jvm.internal.Ref.BooleanRef) : View.OnTouchListener {
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        return EditActivity.handleTouch(activity, touched, moved, v, e)
    }
}
