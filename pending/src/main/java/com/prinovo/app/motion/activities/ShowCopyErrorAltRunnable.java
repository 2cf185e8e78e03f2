/*
 * Runnable that captures an IOException, the SaveToStorageActivity and a File when built. On run
 * it passes all three to SaveToStorageDialogs.showCopyErrorAlt, so the error handling can happen
 * later, wherever the Runnable is executed.
 */
package com.prinovo.app.motion.activities;

import java.io.File;
import java.io.IOException;

public final class ShowCopyErrorAltRunnable implements Runnable {
    public final IOException exception;
    public final SaveToStorageActivity activity;
    public final File file;

    public ShowCopyErrorAltRunnable(IOException iOException, SaveToStorageActivity saveToStorageActivity, File file) {
        this.exception = iOException;
        this.activity = saveToStorageActivity;
        this.file = file;
    }

    @Override
    public final void run() {
        SaveToStorageActivity.SaveToStorageDialogs.showCopyErrorAlt(this.exception, this.activity, this.file);
    }
}
