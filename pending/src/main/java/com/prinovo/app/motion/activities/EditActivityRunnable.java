/*
 * Runnable that passes its stored EditActivity to a second static deferred-initialization handler
 * on EditActivity.
 */
package com.prinovo.app.motion.activities;

public final class EditActivityRunnable implements Runnable {
    public final EditActivity activity;

    public EditActivityRunnable(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EditActivity.runDeferredInitializationIfNeeded$lambda$3(this.activity);
    }
}
