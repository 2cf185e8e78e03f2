/*
 * Forwards each click on the view it is attached to into EditActivity.onRetryClick, along with the
 * activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityRetryClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityRetryClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onRetryClick(activity, view);
    }
}
