/*
 * Forwards each click on the view it is attached to into ExportPreviewActivity.onPreviewClick,
 * along with the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ExportPreviewClickListener2 implements View.OnClickListener {
    public final ExportPreviewActivity activity;

    public ExportPreviewClickListener2(ExportPreviewActivity exportPreviewActivity) {
        this.activity = exportPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        ExportPreviewActivity.onPreviewClick(activity, view);
    }
}
