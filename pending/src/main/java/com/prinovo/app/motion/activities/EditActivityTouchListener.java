/*
 * Stateless touch listener; EditActivity.onEditTouch decides the returned boolean, which tells the
 * view whether the touch was consumed.
 */
package com.prinovo.app.motion.activities;

import android.view.MotionEvent;
import android.view.View;

public final class EditActivityTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return EditActivity.onEditTouch(view, motionEvent);
    }
}
