/*
 * Click listener that forwards the captured ManageAccountActivity and the clicked view to
 * ManageAccountActivity.onAvatarClick; it keeps no other state.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ManageAccountAvatarClickListener implements View.OnClickListener {
    public final ManageAccountActivity activity;
    public ManageAccountAvatarClickListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageAccountActivity.onAvatarClick(activity, view);
    }
}
