/*
 * Dialog button listener bound to an EditActivity; it passes the activity, the dialog and the
 * clicked button index to the static EditActivity.onDialogCancel.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class Cj implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public Cj(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditActivity.onDialogCancel(this.activity, dialogInterface, which);
    }
}
