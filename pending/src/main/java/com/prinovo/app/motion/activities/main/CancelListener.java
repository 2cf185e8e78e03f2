/*
 * View click listener that forwards every click, with the activity it was built with, to
 * MainActivity.onCreateClick.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class CancelListener implements View.OnClickListener {
    public final MainActivity activity;

    public CancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onCreateClick(this.activity, view);
    }
}
