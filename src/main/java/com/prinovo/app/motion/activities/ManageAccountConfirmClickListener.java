/*
 * Holds a ManageAccountActivity and, on each click, calls
 * ManageAccountActivity.onConfirmDialogClick with that activity and the view that was clicked.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ManageAccountConfirmClickListener implements View.OnClickListener {
    public final ManageAccountActivity activity;
    public ManageAccountConfirmClickListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageAccountActivity.onConfirmDialogClick(activity, view);
    }
}
