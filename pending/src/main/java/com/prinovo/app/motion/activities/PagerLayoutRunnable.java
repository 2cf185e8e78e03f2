/*
 * Runnable that holds an EditActivity. When run, it calls EditActivity.PagerSetup.setupPagerSafely
 * with that activity.
 */
package com.prinovo.app.motion.activities;

public final class PagerLayoutRunnable implements Runnable {
    public final EditActivity activity;

    public PagerLayoutRunnable(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity.PagerSetup.setupPagerSafely(this.activity);
    }
}
