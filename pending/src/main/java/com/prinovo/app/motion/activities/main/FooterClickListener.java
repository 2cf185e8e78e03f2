/*
 * View click listener that forwards each click and its bound MainActivity to the static
 * MainActivity.onFooterClick handler.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class FooterClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FooterClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onFooterClick(this.activity, view);
    }
}
