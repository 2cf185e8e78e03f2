/*
 * Stateless dialog button listener forwarding the dialog and the pressed button index to
 * AboutActivity.onDialogDismiss.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class AboutDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AboutActivity.onDialogDismiss(dialogInterface, i);
    }
}
