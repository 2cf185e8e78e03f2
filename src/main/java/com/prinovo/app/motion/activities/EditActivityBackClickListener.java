/*
 * Click listener bound to one EditActivity; each click passes that activity and the clicked view
 * to the static EditActivity.onBackClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityBackClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityBackClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity.onBackClick(this.activity, view);
    }
}
