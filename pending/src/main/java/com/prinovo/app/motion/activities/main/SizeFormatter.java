/*
 * Click listener that sends each click, with its bound MainActivity, to the static
 * MainActivity.onHeaderClick.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class SizeFormatter implements View.OnClickListener {
    public final MainActivity activity;

    public SizeFormatter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onHeaderClick(this.activity, view);
    }
}
