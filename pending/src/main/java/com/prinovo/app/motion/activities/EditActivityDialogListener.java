/*
 * Dialog button listener that carries an EditActivity reference, so EditActivity.onDialogClick
 * gets the activity, the dialog and the pressed button or item index on every press.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditActivityDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public EditActivityDialogListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditActivity.onDialogClick(activity, dialogInterface, which);
    }
}
