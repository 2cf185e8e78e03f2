/*
 * Click listener bound to one AboutActivity; each click passes that activity and the clicked view
 * to the static AboutActivity.onLicenseClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AboutActivityClickListener3 implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutActivityClickListener3(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AboutActivity.onLicenseClick(this.activity, view);
    }
}
