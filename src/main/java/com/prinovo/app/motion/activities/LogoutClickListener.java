/*
 * Click listener bound to a MyAccountActivity. Each click calls MyAccountActivity.onLogoutClick
 * with that activity and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class LogoutClickListener implements View.OnClickListener {
    public final MyAccountActivity activity;

    public LogoutClickListener(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        MyAccountActivity.onLogoutClick(this.activity, view);
    }
}
