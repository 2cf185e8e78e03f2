/*
 * Stateless dialog button listener that forwards the dialog and pressed button code to
 * EditActivity$MediaImportResultHandler.onCancelClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class OkClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity$MediaImportResultHandler.onCancelClick(dialogInterface, i);
    }
}
