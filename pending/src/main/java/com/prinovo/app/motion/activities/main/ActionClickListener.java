/*
 * Forwards each click on a view to MainActivity.onHeaderButtonClick, passing the side-menu header
 * binding and activity held since construction so the static handler knows which header and
 * activity to act on.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import app.ui.binding.SidemenuHeaderBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final SidemenuHeaderBinding host;
    public final MainActivity activity;

    public ActionClickListener(SidemenuHeaderBinding host, MainActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onHeaderButtonClick(host, activity, view);
    }
}
