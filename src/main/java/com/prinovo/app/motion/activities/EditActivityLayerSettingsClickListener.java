/*
 * Captures an EditActivity and forwards every click to EditActivity.onLayerSettingsClick along
 * with the view that received it.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityLayerSettingsClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityLayerSettingsClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onLayerSettingsClick(activity, view);
    }
}
