/*
 * Forwards each click on the view it is attached to into EditActivity.onDeleteClick, along with
 * the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityDeleteClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityDeleteClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onDeleteClick(activity, view);
    }
}
