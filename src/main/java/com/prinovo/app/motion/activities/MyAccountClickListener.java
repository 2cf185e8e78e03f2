/*
 * Routes each click to MyAccountActivity.onManageAccountClick, passing the stored
 * MyAccountActivity and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class MyAccountClickListener implements View.OnClickListener {
    public final MyAccountActivity activity;
    public MyAccountClickListener(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        MyAccountActivity.onManageAccountClick(activity, view);
    }
}
