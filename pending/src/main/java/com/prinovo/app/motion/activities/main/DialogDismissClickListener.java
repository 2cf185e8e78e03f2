/*
 * Stateless relay passing each dialog button click, with the dialog and the button index, to
 * MainActivity.ErrorListDialog.onIgnoreClicked.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.ErrorListDialog.onIgnoreClicked(dialogInterface, i);
    }
}
