/*
 * Forwards each dialog button click, with the dialog and its button code, to the static
 * AboutActivity.onNegativeDialogClick; it holds no state.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class AboutActivityDialogListener2 implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AboutActivity.onNegativeDialogClick(dialogInterface, i);
    }
}
