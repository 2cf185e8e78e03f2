/*
 * Dialog button listener that forwards each click, with the activity captured at construction, the
 * dialog and the button index, to ReviewPopupKt.onRateNeverClick.
 */
package com.prinovo.app.motion.activities.main;

import android.app.Activity;
import android.content.DialogInterface;

public final class ReviewNegativeListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ReviewNegativeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewPopupKt.onRateNeverClick(activity, dialogInterface, i);
    }
}
