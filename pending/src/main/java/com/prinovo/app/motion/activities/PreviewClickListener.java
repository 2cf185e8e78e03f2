/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onPreviewClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public PreviewClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onPreviewClick(this.activity, view);
    }
}
