/*
 * Runnable holding an EditActivity. Each time it runs, it calls EditActivity.onFeedbackDismiss
 * with that activity.
 */
package com.prinovo.app.motion.activities;

public final class FeedbackDismissListener implements Runnable {
    public final EditActivity activity;

    public FeedbackDismissListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity.onFeedbackDismiss(this.activity);
    }
}
