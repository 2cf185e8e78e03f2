/*
 * Long-click listener that returns EditActivity.onTimelineLongClick's result. Android reads that
 * boolean as whether the long press was consumed.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class TimelineLongClickListener implements View.OnLongClickListener {
    public final EditActivity activity;

    public TimelineLongClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return EditActivity.onTimelineLongClick(this.activity, view);
    }
}
