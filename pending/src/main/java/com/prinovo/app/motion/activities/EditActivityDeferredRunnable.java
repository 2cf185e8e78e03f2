/*
 * Runnable that holds one EditActivity and, when run, passes it to a static
 * deferred-initialization handler on EditActivity.
 */
package com.prinovo.app.motion.activities;

public final class EditActivityDeferredRunnable implements Runnable {
    public final EditActivity activity;

    public EditActivityDeferredRunnable(EditActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditActivity.runDeferredInitializationIfNeeded$lambda$4(this.activity);
    }
}
