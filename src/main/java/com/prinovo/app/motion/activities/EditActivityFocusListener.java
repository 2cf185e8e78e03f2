/*
 * Focus listener that passes its EditActivity, the view and the new focus state to a static
 * keyboard-handling method each time focus changes.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityFocusListener implements View.OnFocusChangeListener {
    public final EditActivity activity;

    public EditActivityFocusListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditActivity.setupKeyboardHandling$lambda$5(this.activity, view, hasFocus);
    }
}
