/*
 * Dismiss listener that passes its SaveToStorageActivity and the dismissed dialog to a static
 * handler in SaveToStorageActivity$Callbacks.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class SaveToStorageDismissListener implements DialogInterface.OnDismissListener {
    public final SaveToStorageActivity activity;

    public SaveToStorageDismissListener(SaveToStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SaveToStorageActivity$Callbacks.showResultDialog$lambda$26$lambda$24(this.activity, dialog);
    }
}
