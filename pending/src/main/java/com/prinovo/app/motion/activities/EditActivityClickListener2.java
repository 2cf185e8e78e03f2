/*
 * Forwards each click on the view it is attached to into EditActivity.onButtonClick, along with
 * the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityClickListener2 implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityClickListener2(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onButtonClick(activity, view);
    }
}
