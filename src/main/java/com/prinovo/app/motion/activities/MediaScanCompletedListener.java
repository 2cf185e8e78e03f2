/*
 * MediaScannerConnection callback that keeps five values captured at construction: a
 * SaveToStorageActivity, a Runnable, a ProgressDialog and two strings. When the scan finishes, it
 * adds the scanned path and its content Uri as reported by the scanner, and passes all seven to
 * SaveToStorageDialogs.startSave. The constructor's str becomes firstText and str2 becomes
 * secondText, and they are forwarded in that order.
 */
package com.prinovo.app.motion.activities;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SaveToStorageActivity activity;
    public final String secondText;
    public final String firstText;
    public final Runnable runnable;
    public final ProgressDialog progressDialog;

    public MediaScanCompletedListener(SaveToStorageActivity saveToStorageActivity, Runnable runnable, ProgressDialog progressDialog, String str, String str2) {
        this.activity = saveToStorageActivity;
        this.runnable = runnable;
        this.progressDialog = progressDialog;
        this.firstText = str;
        this.secondText = str2;
    }

    /**
     * The scanner reports a null uri when scanning failed, and that null reaches startSave
     * unchanged.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        SaveToStorageActivity.SaveToStorageDialogs.startSave(this.activity, this.runnable, this.progressDialog, this.firstText, this.secondText, path, uri);
    }
}
