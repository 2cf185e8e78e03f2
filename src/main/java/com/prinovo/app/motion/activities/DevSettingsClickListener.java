/*
 * Click listener that passes its DevSettingsActivity and the clicked view to a static onCreate
 * handler on DevSettingsActivity.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class DevSettingsClickListener implements View.OnClickListener {
    public final DevSettingsActivity activity;

    public DevSettingsClickListener(DevSettingsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DevSettingsActivity.onCreate$lambda$4(this.activity, view);
    }
}
