/*
 * Forwards clicks to EditActivity.onExportClick, passing the EditActivity stored at construction
 * and the view that was clicked.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityExportClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityExportClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onExportClick(activity, view);
    }
}
