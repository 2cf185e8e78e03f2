/*
 * Runnable that captures a SaveToStorageActivity, a Uri, a path and a name, and when run passes
 * all four to a static handler on SaveToStorageActivity. The values are fixed at construction.
 */
package com.prinovo.app.motion.activities;

import android.net.Uri;

public final class SaveToStoragePathRunnable implements Runnable {
    public final SaveToStorageActivity activity;
    public final Uri uri;
    public final String path;
    public final String name;

    public SaveToStoragePathRunnable(SaveToStorageActivity activity, Uri uri, String path, String name) {
        this.activity = activity;
        this.uri = uri;
        this.path = path;
        this.name = name;
    }

    @Override
    public final void run() {
        SaveToStorageActivity.handleActivityResult$lambda$21$lambda$18(this.activity, this.uri, this.path, this.name);
    }
}
