/*
 * Click listener that calls EditActivity.onZoomClick with its stored EditActivity and the view
 * that was clicked.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityZoomClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityZoomClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onZoomClick(activity, view);
    }
}
