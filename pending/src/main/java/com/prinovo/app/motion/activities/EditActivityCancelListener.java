/*
 * Cancel listener that hands the dialog to EditActivity.onDialogCanceled with the captured
 * activity. It fires on cancellation only, so an ordinary dismiss through a button does not reach
 * it.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class EditActivityCancelListener implements DialogInterface.OnCancelListener {
    public final EditActivity activity;

    public EditActivityCancelListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        EditActivity.onDialogCanceled(activity, dialogInterface);
    }
}
