/*
 * Editor-action listener for a text field that passes the captured activity, the TextView, the
 * action id and the key event to ManageAccountActivity.onNameEditorAction, whose boolean says
 * whether the action was handled.
 */
package com.prinovo.app.motion.activities;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ManageAccountEditorListener implements TextView.OnEditorActionListener {
    public final ManageAccountActivity activity;
    public ManageAccountEditorListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return ManageAccountActivity.onNameEditorAction(activity, textView, actionId, keyEvent);
    }
}
