/*
 * Click listener that hands each click and its bound MainActivity to the static
 * MainActivity.onFabClick.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class TouchListener implements View.OnClickListener {
    public final MainActivity activity;

    public TouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onFabClick(this.activity, view);
    }
}
