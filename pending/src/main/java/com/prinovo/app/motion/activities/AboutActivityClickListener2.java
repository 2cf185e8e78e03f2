/*
 * Forwards each click on the view it is attached to into AboutActivity.onItemClick, together with
 * the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AboutActivityClickListener2 implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutActivityClickListener2(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity.onItemClick(activity, view);
    }
}
