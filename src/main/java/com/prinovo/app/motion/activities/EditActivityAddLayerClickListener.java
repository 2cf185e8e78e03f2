/*
 * Click listener bound to one EditActivity; each click calls EditActivity.onAddLayerClick with
 * that activity and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityAddLayerClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityAddLayerClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onAddLayerClick(activity, view);
    }
}
