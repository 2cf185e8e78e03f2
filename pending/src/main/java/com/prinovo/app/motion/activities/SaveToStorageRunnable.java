/*
 * Runnable that carries a SaveToStorageActivity, a path and a name into a static handler in
 * SaveToStorageActivity$Callbacks. Unlike SaveToStoragePathRunnable, it carries no Uri.
 */
package com.prinovo.app.motion.activities;

public final class SaveToStorageRunnable implements Runnable {
    public final SaveToStorageActivity activity;
    public final String path;
    public final String name;

    public SaveToStorageRunnable(SaveToStorageActivity activity, String path, String name) {
        this.activity = activity;
        this.path = path;
        this.name = name;
    }

    @Override
    public final void run() {
        SaveToStorageActivity$Callbacks.onProgress$lambda$16$lambda$12(this.activity, this.path, this.name);
    }
}
