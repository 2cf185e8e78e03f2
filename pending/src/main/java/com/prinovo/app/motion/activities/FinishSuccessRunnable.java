/*
 * Runnable that captures a SaveToStorageActivity and two strings when built. Whenever it runs, it
 * passes them unchanged to SaveToStorageActivity.finishSuccess, so that call can be deferred to
 * whatever executes the Runnable.
 */
package com.prinovo.app.motion.activities;

public final class FinishSuccessRunnable implements Runnable {
    public final SaveToStorageActivity activity;
    public final String firstText;
    public final String secondText;

    public FinishSuccessRunnable(SaveToStorageActivity saveToStorageActivity, String str, String str2) {
        this.activity = saveToStorageActivity;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override
    public final void run() {
        SaveToStorageActivity.finishSuccess(this.activity, this.firstText, this.secondText);
    }
}
