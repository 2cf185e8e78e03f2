/*
 * Click listener bound to one EditActivity; each click passes that activity and the clicked view
 * to the static EditActivity.onControlClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityControlClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityControlClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity.onControlClick(this.activity, view);
    }
}
