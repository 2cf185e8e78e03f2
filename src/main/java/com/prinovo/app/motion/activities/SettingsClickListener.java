/*
 * Click listener that passes its SettingsActivity and the clicked view to
 * SettingsActivity.onCloseClicked.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public SettingsClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.onCloseClicked(activity, view);
    }
}
