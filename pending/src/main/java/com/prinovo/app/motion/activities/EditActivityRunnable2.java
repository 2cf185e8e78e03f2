/*
 * Runnable that calls EditActivity.runDeferred with the captured activity whenever it is posted or
 * executed.
 */
package com.prinovo.app.motion.activities;

public final class EditActivityRunnable2 implements Runnable {
    public final EditActivity activity;

    public EditActivityRunnable2(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity.runDeferred(activity);
    }
}
