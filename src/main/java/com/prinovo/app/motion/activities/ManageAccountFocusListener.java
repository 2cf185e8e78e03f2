/*
 * Focus-change listener that reports each gain or loss of focus, with the view and the new focus
 * state, to ManageAccountActivity.onPasswordFocusChanged for the bound activity.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ManageAccountFocusListener implements View.OnFocusChangeListener {
    public final ManageAccountActivity activity;

    public ManageAccountFocusListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ManageAccountActivity.onPasswordFocusChanged(this.activity, view, z);
    }
}
