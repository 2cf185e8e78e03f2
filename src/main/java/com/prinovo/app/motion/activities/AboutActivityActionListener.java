/*
 * Forwards each click on the view it is attached to into AboutActivity.onShareClick, along with
 * the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AboutActivityActionListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutActivityActionListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity.onShareClick(activity, view);
    }
}
