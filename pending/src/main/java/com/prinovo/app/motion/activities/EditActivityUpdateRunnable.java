/*
 * Runnable bound to one EditActivity that calls EditActivity.runUpdate with it each time run
 * executes, on whichever thread runs it.
 */
package com.prinovo.app.motion.activities;

public final class EditActivityUpdateRunnable implements Runnable {
    public final EditActivity activity;

    public EditActivityUpdateRunnable(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditActivity.runUpdate(this.activity);
    }
}
