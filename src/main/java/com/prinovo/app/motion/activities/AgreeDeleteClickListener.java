/*
 * Click listener that passes its AgreeDeleteAccountActivity and the clicked view to a static
 * onCreate handler on that activity.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AgreeDeleteClickListener implements View.OnClickListener {
    public final AgreeDeleteAccountActivity activity;

    public AgreeDeleteClickListener(AgreeDeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AgreeDeleteAccountActivity.onCreate$lambda$1(this.activity, view);
    }
}
