package com.prinovo.app.motion.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media scanner completion callback that keeps the activity, path and MIME type it was created
 * with, and when a scan finishes passes them to SaveToStorageActivity.reportFailure, along with
 * the scanner's reported path and Uri.
 */
public final class SaveToStorageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SaveToStorageActivity activity;
    /**
     * The path given at construction; onScanCompleted separately receives the scanner's own path
     * as str, and its Uri may be null when the scan produced no entry.
     */
    public final String path;
    public final String mimeType;

    public SaveToStorageScanListener(SaveToStorageActivity saveToStorageActivity, String path, String mimeType) {
        this.activity = saveToStorageActivity;
        this.path = path;
        this.mimeType = mimeType;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        SaveToStorageActivity.reportFailure(this.activity, this.path, this.mimeType, str, uri);
    }
}
