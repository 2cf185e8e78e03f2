/*
 * Click listener bound to one EditActivity that passes that activity and the clicked view to the
 * static EditActivity.onActionClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public ActivityClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity.onActionClick(this.activity, view);
    }
}
