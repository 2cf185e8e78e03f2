/*
 * Long-click listener that returns whatever EditActivity.onPreviewLongClick returns. Android reads
 * that boolean as whether the long press was consumed.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class PreviewLongClickListener implements View.OnLongClickListener {
    public final EditActivity activity;

    public PreviewLongClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return EditActivity.onPreviewLongClick(this.activity, view);
    }
}
