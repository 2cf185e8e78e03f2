/*
 * Routes clicks to EditActivity.onPlayPauseClick; the activity passed is the one fixed at
 * construction, and the view is the clicked one.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityPlayPauseClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityPlayPauseClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onPlayPauseClick(activity, view);
    }
}
