/*
 * Forwards each click on a view to MainActivity.handleClick, passing along the activity captured
 * at construction together with the clicked view.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.handleClick(activity, view);
    }
}
