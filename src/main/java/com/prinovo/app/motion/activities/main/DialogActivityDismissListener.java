/*
 * Cancel listener: when the dialog is cancelled, for example by a back press, it calls
 * ReviewPopupKt.onRateNotNowClick with the activity captured at construction and the dialog.
 */
package com.prinovo.app.motion.activities.main;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogActivityDismissListener implements DialogInterface.OnCancelListener {

    public final Activity activity;

    public DialogActivityDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ReviewPopupKt.onRateNotNowClick(activity, dialogInterface);
    }
}
