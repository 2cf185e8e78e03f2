/*
 * Forwards each click to EditActivity.onRedoClick together with the EditActivity captured when the
 * listener was built.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityRedoClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityRedoClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onRedoClick(activity, view);
    }
}
