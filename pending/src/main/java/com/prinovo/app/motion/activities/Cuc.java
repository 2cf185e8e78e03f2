/*
 * Editor-action listener for a text field, bound to an EditActivity; the boolean from
 * EditActivity.onSearchAction is returned unchanged, which tells the TextView whether the action
 * was handled.
 */
package com.prinovo.app.motion.activities;

import android.view.KeyEvent;
import android.widget.TextView;

public final class Cuc implements TextView.OnEditorActionListener {
    public final EditActivity activity;

    public Cuc(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return EditActivity.onSearchAction(this.activity, textView, actionId, keyEvent);
    }
}
