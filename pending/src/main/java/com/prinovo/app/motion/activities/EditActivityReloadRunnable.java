/*
 * Runnable that calls EditActivity.reloadEditor for the activity it was built with, each time it
 * runs.
 */
package com.prinovo.app.motion.activities;

public final class EditActivityReloadRunnable implements Runnable {
    public final EditActivity activity;
    public EditActivityReloadRunnable(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity.reloadEditor(activity);
    }
}
