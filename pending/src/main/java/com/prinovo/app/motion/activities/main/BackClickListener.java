/*
 * Checked-change listener bound to a MainActivity; every toggle passes the button and its new
 * checked state to MainActivity.onSwitchToggled.
 */
package com.prinovo.app.motion.activities.main;

import android.widget.CompoundButton;

public final class BackClickListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public BackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MainActivity.onSwitchToggled(this.activity, compoundButton, z);
    }
}
