/*
 * Forwards each click on the view it is attached to into ManageAccountActivity.onBackClick, along
 * with the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ManageAccountBackClickListener implements View.OnClickListener {
    public final ManageAccountActivity activity;

    public ManageAccountBackClickListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageAccountActivity.onBackClick(activity, view);
    }
}
