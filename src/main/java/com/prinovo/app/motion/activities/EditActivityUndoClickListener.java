/*
 * Forwards each click to EditActivity.onUndoClick together with the captured EditActivity and the
 * clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityUndoClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityUndoClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onUndoClick(activity, view);
    }
}
