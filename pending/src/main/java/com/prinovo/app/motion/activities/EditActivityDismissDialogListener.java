/*
 * Stateless dialog button listener that forwards the dialog and pressed button code to the static
 * EditActivity.onDismissDialogClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditActivityDismissDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onDismissDialogClick(dialogInterface, i);
    }
}
