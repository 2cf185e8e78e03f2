/*
 * Dialog button listener that holds no state. Each click, with its dialog and button index, goes
 * straight to AboutActivity.onDialogPositive.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class AboutDialogPositiveListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AboutActivity.onDialogPositive(dialogInterface, i);
    }
}
