package com.prinovo.app.motion.activities.main;

import android.view.View;

/**
 * Click Listener that is a straight delegate to MainActivity for click events.
 */
public final class ActivityClickListener2 implements View.OnClickListener {

    public final MainActivity activity;

    public ActivityClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onButtonClick(activity, view);
    }
}
