/*
 * Click listener bound to one EditActivity; each click passes that activity and the clicked view
 * to EditActivity$MediaListCallback.onScrollTopClick rather than to EditActivity itself.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityScrollTopClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityScrollTopClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity$MediaListCallback.onScrollTopClick(this.activity, view);
    }
}
