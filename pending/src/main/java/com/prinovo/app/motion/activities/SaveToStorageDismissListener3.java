/*
 * Dismiss listener bound to one SaveToStorageActivity; whenever the dialog is dismissed, whether
 * by a button, back press or code, it passes the activity and dialog to
 * SaveToStorageDialogs.finishCanceled.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class SaveToStorageDismissListener3 implements DialogInterface.OnDismissListener {
    public final SaveToStorageActivity activity;

    public SaveToStorageDismissListener3(SaveToStorageActivity saveToStorageActivity) {
        this.activity = saveToStorageActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SaveToStorageActivity$SaveToStorageDialogs.finishCanceled(this.activity, dialogInterface);
    }
}
