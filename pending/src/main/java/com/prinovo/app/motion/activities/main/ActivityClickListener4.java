/*
 * Routes every view click to MainActivity.onBackClick, supplying the activity held since
 * construction and the view that was clicked.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class ActivityClickListener4 implements View.OnClickListener {

    public final MainActivity activity;

    public ActivityClickListener4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onBackClick(activity, view);
    }
}
