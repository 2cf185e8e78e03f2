/*
 * Dialog button listener bound to one EditActivity; each click passes that activity, the dialog
 * that fired and the pressed button code to the static EditActivity.onConfirmDialogClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditActivityDialogClickListener2 implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public EditActivityDialogClickListener2(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onConfirmDialogClick(this.activity, dialogInterface, i);
    }
}
