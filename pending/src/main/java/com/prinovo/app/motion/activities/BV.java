/*
 * Touch listener bound to an EditActivity; it returns whatever EditActivity.handleViewTouch
 * returns, so that method decides whether the touch event counts as consumed.
 */
package com.prinovo.app.motion.activities;

import android.view.MotionEvent;
import android.view.View;

public final class BV implements View.OnTouchListener {
    public final EditActivity activity;

    public BV(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return EditActivity.handleViewTouch(this.activity, view, motionEvent);
    }
}
