/*
 * Stateless dialog button listener that hands the dialog and the pressed button index to
 * EditActivity.onDialogDismissed.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditActivityDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onDialogDismissed(dialogInterface, i);
    }
}
