/*
 * Stateless relay passing each dialog button click, with the dialog and the button index, to
 * MainActivity.onDialogDismissed.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onDialogDismissed(dialogInterface, i);
    }
}
