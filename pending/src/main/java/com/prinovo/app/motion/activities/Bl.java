/*
 * Runnable that captures the inputs of a deferred save step (the activity, a follow-up runnable, a
 * progress dialog, a target Uri and two strings) and, when run, passes them all in one call to
 * SaveToStorageActivity$SaveWorker.finishSave.
 */
package com.prinovo.app.motion.activities;

import android.app.ProgressDialog;
import android.net.Uri;

public final class Bl implements Runnable {
    public final SaveToStorageActivity activity;
    public final String name;
    public final String value;
    public final Runnable runnable;
    public final Uri uri;
    public final ProgressDialog progressDialog;

    /**
     * The two strings come last and are stored in order as name and value, so callers must pass
     * them in that order.
     */
    public Bl(SaveToStorageActivity saveToStorageActivity, Runnable runnable, ProgressDialog progressDialog, Uri uri, String str, String str2) {
        this.activity = saveToStorageActivity;
        this.runnable = runnable;
        this.progressDialog = progressDialog;
        this.uri = uri;
        this.name = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        SaveToStorageActivity$SaveWorker.finishSave(this.activity, this.runnable, this.progressDialog, this.uri, this.name, this.value);
    }
}
