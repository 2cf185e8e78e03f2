/*
 * Forwards each click on the view it is attached to into AboutActivity.onLicenseClick2, along with
 * the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AboutActivityShareListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutActivityShareListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity.onLicenseClick2(activity, view);
    }
}
