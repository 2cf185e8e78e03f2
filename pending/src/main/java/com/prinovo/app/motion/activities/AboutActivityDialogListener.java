/*
 * Dialog button listener that forwards the dialog and the pressed button or item index to
 * AboutActivity.onDialogConfirm.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class AboutActivityDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AboutActivity.onDialogConfirm(dialogInterface, which);
    }
}
