/*
 * Runnable bound to one EditActivity that calls EditActivity.runDeferred with it each time run
 * executes, on whichever thread runs it.
 */
package com.prinovo.app.motion.activities;

public final class ActivityRunnable implements Runnable {
    public final EditActivity activity;

    public ActivityRunnable(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditActivity.runDeferred(this.activity);
    }
}
