/*
 * When a dialog is cancelled, as by a back press, calls ReviewPopupDialogs.onRateDismissClick with
 * the activity stored at construction and the cancelled dialog.
 */
package com.prinovo.app.motion.activities.main;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public ActivityCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ReviewPopupDialogs.onRateDismissClick(activity, dialogInterface);
    }
}
