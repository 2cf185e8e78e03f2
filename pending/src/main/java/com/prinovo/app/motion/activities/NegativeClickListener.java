/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onNegativeClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public NegativeClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onNegativeClick(this.activity, view);
    }
}
