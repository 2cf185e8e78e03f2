/*
 * Pairs a MainActivity with an AlertDialog and, on each view click, calls
 * MainActivity.onDialogButtonClicked with both plus the view, so the handler can act on the dialog
 * this listener belongs to.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogButtonClickListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onDialogButtonClicked(activity, dialog, view);
    }
}
