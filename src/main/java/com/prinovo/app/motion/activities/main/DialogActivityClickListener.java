/*
 * Holds a MainActivity and a side menu header binding, and on each click passes both, together
 * with the clicked view, to MainActivity.onMenuItemClick so the handler can use that binding.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import app.ui.binding.SidemenuHeaderBinding;

public final class DialogActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final SidemenuHeaderBinding dialog;

    public DialogActivityClickListener(MainActivity activity, SidemenuHeaderBinding header) {
        this.activity = activity;
        this.dialog = header;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onMenuItemClick(activity, dialog, view);
    }
}
