/*
 * Click listener that passes its EditActivity and the clicked view to a static onCreate handler on
 * EditActivity, different from the handler EditActivityClickListener calls.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityViewClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityViewClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity.onCreate$lambda$13(this.activity, view);
    }
}
