/*
 * Click listener that forwards each click, with the bound MainActivity and clicked view, to
 * MainActivity.onCloseClick.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class ItemLongClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ItemLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onCloseClick(this.activity, view);
    }
}
