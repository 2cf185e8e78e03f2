/*
 * Dialog button listener bound to one EditActivity; each click passes that activity, the dialog
 * that fired and the pressed button code to the static EditActivity.onPromptDialogClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditActivityPromptDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public EditActivityPromptDialogListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onPromptDialogClick(this.activity, dialogInterface, i);
    }
}
