/*
 * Stateless dialog button listener that forwards the dialog and pressed button code to
 * EditActivity$PlaybackWatchdog.onDismissClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditActivityDialogListener3 implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity$PlaybackWatchdog.onDismissClick(dialogInterface, i);
    }
}
