/*
 * Click listener bound to a MyAccountActivity. Each click calls
 * MyAccountActivity.onDeleteAccountClick with that activity and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final MyAccountActivity activity;

    public DeleteAccountClickListener(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        MyAccountActivity.onDeleteAccountClick(this.activity, view);
    }
}
