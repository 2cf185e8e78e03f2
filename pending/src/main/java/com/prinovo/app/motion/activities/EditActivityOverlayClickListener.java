/*
 * Click listener bound to one EditActivity; each click passes that activity and the clicked view
 * to the static EditActivity.onOverlayClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityOverlayClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityOverlayClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity.onOverlayClick(this.activity, view);
    }
}
