/*
 * Runnable that invokes EditActivity.runPendingUpdate on the activity captured at construction
 * each time run is called.
 */
package com.prinovo.app.motion.activities;

public final class EditActivityPendingUpdateRunnable implements Runnable {
    public final EditActivity activity;
    public EditActivityPendingUpdateRunnable(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity.runPendingUpdate(activity);
    }
}
