/*
 * Click listener that passes its ExportPreviewActivity and the clicked view to the static
 * ExportPreviewActivity.onPreviewClick; it holds no other state.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ExportPreviewClickListener4 implements View.OnClickListener {
    public final ExportPreviewActivity activity;
    public ExportPreviewClickListener4(ExportPreviewActivity exportPreviewActivity) {
        this.activity = exportPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        ExportPreviewActivity.onPreviewClick(activity, view);
    }
}
