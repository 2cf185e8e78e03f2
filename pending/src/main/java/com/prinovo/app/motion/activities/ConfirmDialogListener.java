/*
 * Dialog button listener that binds an EditActivity and two strings at construction. Each click
 * passes them, followed by the dialog and the clicked button index, to
 * EditActivity.onConfirmDialogClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;
    public final String firstText;
    public final String secondText;

    public ConfirmDialogListener(EditActivity editActivity, String str, String str2) {
        this.activity = editActivity;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onConfirmDialogClick(this.activity, this.firstText, this.secondText, dialogInterface, i);
    }
}
