/*
 * Stateless dialog button listener that forwards the dialog and the pressed button code to
 * SaveToStorageActivity$SaveToStorageDialogs.dismissOnPositive.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class DiscardClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SaveToStorageActivity$SaveToStorageDialogs.dismissOnPositive(dialogInterface, i);
    }
}
