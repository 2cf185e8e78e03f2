/*
 * Runnable that holds an EditActivity and, each time it runs, calls EditActivity.onDismiss with
 * it.
 */
package com.prinovo.app.motion.activities;

public final class DismissCallback implements Runnable {
    public final EditActivity activity;

    public DismissCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity.onDismiss(this.activity);
    }
}
