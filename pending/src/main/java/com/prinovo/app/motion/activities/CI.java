/*
 * Click listener holding an AgreeDeleteAccountActivity that forwards each click and its view to
 * the static AgreeDeleteAccountActivity.onAgreeClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class CI implements View.OnClickListener {
    public final AgreeDeleteAccountActivity activity;

    public CI(AgreeDeleteAccountActivity agreeDeleteAccountActivity) {
        this.activity = agreeDeleteAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        AgreeDeleteAccountActivity.onAgreeClick(this.activity, view);
    }
}
