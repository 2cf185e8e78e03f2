/*
 * Cancel listener that, whenever the dialog is cancelled rather than answered through a button,
 * calls ReviewPopupKt.onRateLaterClick with the stored activity and the dialog.
 */
package com.prinovo.app.motion.activities.main;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogOwnerCancelListener implements DialogInterface.OnCancelListener {

    public final Activity activity;

    public DialogOwnerCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ReviewPopupKt.onRateLaterClick(activity, dialogInterface);
    }
}
