/*
 * Click listener that passes its AboutActivity and the clicked view to a static onCreate handler
 * on AboutActivity.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AboutActivityClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutActivityClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity.onCreate$lambda$0(this.activity, view);
    }
}
