/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onOverlayClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public OverlayClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onOverlayClick(this.activity, view);
    }
}
