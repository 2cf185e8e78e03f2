/*
 * Touch listener that delegates every motion event to ExportPreviewActivity.onPreviewTouch.
 */
package com.prinovo.app.motion.activities;

import android.view.MotionEvent;
import android.view.View;

public final class ExportPreviewTouchListener implements View.OnTouchListener {
    public final ExportPreviewActivity activity;

    public ExportPreviewTouchListener(ExportPreviewActivity exportPreviewActivity) {
        this.activity = exportPreviewActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the event was consumed, so the view's own touch and click
        // handling is skipped.
        return ExportPreviewActivity.onPreviewTouch(activity, view, motionEvent);
    }
}
