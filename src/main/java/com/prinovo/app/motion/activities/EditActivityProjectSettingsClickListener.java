/*
 * Click listener holding one EditActivity; each click invokes EditActivity.onProjectSettingsClick
 * with that activity and the view that was clicked.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityProjectSettingsClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityProjectSettingsClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onProjectSettingsClick(activity, view);
    }
}
