/*
 * Sends a view click to MainActivity.onHeaderClick with the stored activity and side-menu header
 * binding; the handler takes the activity first, the reverse of MainActivity.onHeaderButtonClick's
 * argument order.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import app.ui.binding.SidemenuHeaderBinding;

public final class MainActivityHeaderClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SidemenuHeaderBinding header;

    public MainActivityHeaderClickListener(MainActivity activity, SidemenuHeaderBinding header) {
        this.activity = activity;
        this.header = header;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onHeaderClick(activity, header, view);
    }
}
