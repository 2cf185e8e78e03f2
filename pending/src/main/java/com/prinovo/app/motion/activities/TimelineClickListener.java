/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onTimelineClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class TimelineClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public TimelineClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onTimelineClick(this.activity, view);
    }
}
