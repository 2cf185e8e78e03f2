/*
 * Click listener bound to one ManageAccountActivity; each click passes that activity and the
 * clicked view to the static ManageAccountActivity.onCancelClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ManageAccountCancelClickListener implements View.OnClickListener {
    public final ManageAccountActivity activity;

    public ManageAccountCancelClickListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManageAccountActivity.onCancelClick(this.activity, view);
    }
}
