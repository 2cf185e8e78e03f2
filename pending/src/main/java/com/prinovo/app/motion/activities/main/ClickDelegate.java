/*
 * View click listener that routes each click, together with its bound MainActivity, to the static
 * MainActivity.onActionClick.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final MainActivity activity;

    public ClickDelegate(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onActionClick(this.activity, view);
    }
}
