/*
 * Routes every view click to MainActivity.onViewClick, supplying the activity held since
 * construction and the view that was clicked.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class ActivityClickListener3 implements View.OnClickListener {

    public final MainActivity activity;

    public ActivityClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onViewClick(activity, view);
    }
}
