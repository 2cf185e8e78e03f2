/*
 * Sends clicks to AboutActivity.onFeedbackClick together with the AboutActivity instance captured
 * when the listener was created.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AboutClickListener2 implements View.OnClickListener {
    public final AboutActivity activity;
    public AboutClickListener2(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity.onFeedbackClick(activity, view);
    }
}
