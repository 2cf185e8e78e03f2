/*
 * Dismiss listener carrying a SaveToStorageActivity. Android calls it on every dismissal, whether
 * through a button, a cancel or a programmatic dismiss, and it forwards the activity and dialog to
 * SaveToStorageActivity$SaveToStorageDialogs.cancelDialog.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class SaveToStorageDismissListener2 implements DialogInterface.OnDismissListener {
    public final SaveToStorageActivity activity;

    public SaveToStorageDismissListener2(SaveToStorageActivity saveToStorageActivity) {
        this.activity = saveToStorageActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SaveToStorageActivity$SaveToStorageDialogs.cancelDialog(activity, dialogInterface);
    }
}
