/*
 * Stateless touch listener whose return value comes from ManageAccountActivity.consumeTouchStatic,
 * so that method decides whether the touch is consumed.
 */
package com.prinovo.app.motion.activities;

import android.view.MotionEvent;
import android.view.View;

public final class B6 implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return ManageAccountActivity.consumeTouchStatic(view, motionEvent);
    }
}
