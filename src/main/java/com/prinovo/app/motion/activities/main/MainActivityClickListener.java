/*
 * Forwards a view click to MainActivity.onSettingsClick with the activity held since construction;
 * while the view keeps this listener, it keeps that activity reachable.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onSettingsClick(activity, view);
    }
}
