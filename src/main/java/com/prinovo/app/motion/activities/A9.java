/*
 * Click listener holding a ManageAccountActivity that forwards each click and its view to the
 * static ManageAccountActivity.onSaveClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class A9 implements View.OnClickListener {
    public final ManageAccountActivity activity;

    public A9(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageAccountActivity.onSaveClick(this.activity, view);
    }
}
