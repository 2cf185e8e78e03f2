/*
 * Routes every view click to MainActivity.onToolbarClick with the activity captured at
 * construction and the view that was clicked.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ToolbarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onToolbarClick(activity, view);
    }
}
