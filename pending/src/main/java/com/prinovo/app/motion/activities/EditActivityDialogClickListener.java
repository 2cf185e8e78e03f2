/*
 * Dialog button listener bound to one EditActivity, so the static EditActivity.onDialogOkClick
 * receives that activity together with the dialog and the pressed button index.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;
    public EditActivityDialogClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onDialogOkClick(activity, dialogInterface, i);
    }
}
