/*
 * Click listener bound to one AgreeDeleteAccountActivity; each click passes that activity and the
 * clicked view to the static AgreeDeleteAccountActivity.onAgreeClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AgreeDeleteClickListener2 implements View.OnClickListener {
    public final AgreeDeleteAccountActivity activity;

    public AgreeDeleteClickListener2(AgreeDeleteAccountActivity agreeDeleteAccountActivity) {
        this.activity = agreeDeleteAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AgreeDeleteAccountActivity.onAgreeClick(this.activity, view);
    }
}
