/*
 * Dialog button listener that forwards the dialog and the pressed button or item index to
 * AboutActivity.onDialogCancel.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class AboutActivityDialogOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AboutActivity.onDialogCancel(dialogInterface, which);
    }
}
