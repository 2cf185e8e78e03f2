/*
 * Play services Task failure listener. When the Task fails, its exception is passed, together with
 * the captured ManageAccountActivity, to ManageAccountActivity.showErrorDialog.
 */
package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnFailureListener;

public final class ShowErrorFailureListener implements OnFailureListener {
    public final ManageAccountActivity activity;

    public ShowErrorFailureListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        ManageAccountActivity.showErrorDialog(this.activity, exc);
    }
}
