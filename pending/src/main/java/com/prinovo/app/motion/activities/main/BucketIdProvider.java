/*
 * Dialog click listener bound to a MainActivity; each button press forwards the dialog and the
 * pressed button's index to MainActivity.onDialogClick.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

public final class BucketIdProvider implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public BucketIdProvider(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onDialogClick(this.activity, dialogInterface, i);
    }
}
