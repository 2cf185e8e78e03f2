/*
 * Runnable pairing a SaveToStorageActivity with a ProgressDialog; run calls
 * SaveToStorageActivity.showProgressDialog with both, so the dialog used is always the one fixed
 * at construction.
 */
package com.prinovo.app.motion.activities;

import android.app.ProgressDialog;

public final class SaveToStorageProgressRunnable implements Runnable {
    public final SaveToStorageActivity activity;
    public final ProgressDialog dialog;
    public SaveToStorageProgressRunnable(SaveToStorageActivity saveToStorageActivity, ProgressDialog progressDialog) {
        this.activity = saveToStorageActivity;
        this.dialog = progressDialog;
    }

    @Override
    public final void run() {
        SaveToStorageActivity.showProgressDialog(activity, dialog);
    }
}
