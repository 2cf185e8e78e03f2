/*
 * Dialog button listener that keeps an EditActivity. It forwards that activity, together with the
 * dialog and the pressed button index, to EditActivity.onDialogClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public EditDialogListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onDialogClick(this.activity, dialogInterface, i);
    }
}
