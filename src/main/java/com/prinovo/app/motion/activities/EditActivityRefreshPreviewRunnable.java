/*
 * Runnable that calls EditActivity.refreshPreview for the activity supplied at construction, once
 * per call to run.
 */
package com.prinovo.app.motion.activities;

public final class EditActivityRefreshPreviewRunnable implements Runnable {
    public final EditActivity activity;
    public EditActivityRefreshPreviewRunnable(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity.refreshPreview(activity);
    }
}
