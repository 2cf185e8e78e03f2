/*
 * Click listener bound to one ManageAccountActivity; each click passes that activity and the
 * clicked view to the static ManageAccountActivity.onBackOrDiscardClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ManageAccountDiscardClickListener implements View.OnClickListener {
    public final ManageAccountActivity activity;

    public ManageAccountDiscardClickListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManageAccountActivity.onBackOrDiscardClick(this.activity, view);
    }
}
