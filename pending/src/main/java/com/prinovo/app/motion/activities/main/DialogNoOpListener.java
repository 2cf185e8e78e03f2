/*
 * Stateless relay passing each dialog button click, with the dialog and the button index, to
 * MainActivity.onDialogButtonClick2.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

public final class DialogNoOpListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onDialogButtonClick2(dialogInterface, i);
    }
}
