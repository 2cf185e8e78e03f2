/*
 * Runnable holding an EditActivity. Each time it runs, it calls EditActivity.onReviewPositive with
 * that activity.
 */
package com.prinovo.app.motion.activities;

public final class ReviewPositiveListener implements Runnable {
    public final EditActivity activity;

    public ReviewPositiveListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void run() {
        EditActivity.onReviewPositive(this.activity);
    }
}
