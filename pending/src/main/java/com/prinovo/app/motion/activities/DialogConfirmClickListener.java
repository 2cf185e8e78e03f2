/*
 * Stateless dialog button handler that forwards each click, with the dialog and the pressed button
 * index, to a static dismiss routine.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public DialogConfirmClickListener() { }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity$Dialogs$Actions$Dismiss.dismissDialog(dialogInterface, i);
    }
}
