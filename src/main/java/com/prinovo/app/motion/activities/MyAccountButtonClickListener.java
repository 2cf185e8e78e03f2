/*
 * Click listener that calls MyAccountActivity.onButtonClick with the activity captured at
 * construction and the view that was clicked.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class MyAccountButtonClickListener implements View.OnClickListener {
    public final MyAccountActivity activity;
    public MyAccountButtonClickListener(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        MyAccountActivity.onButtonClick(activity, view);
    }
}
