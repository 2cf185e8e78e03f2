/*
 * Cancel listener that keeps both the AlertDialog it belongs to and the FontBrowserActivity. When
 * the dialog is cancelled, FontListDialogAction.onCancel receives the dialog, the activity and the
 * cancelled interface.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class FontBrowserCancelListener implements DialogInterface.OnCancelListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final FontBrowserActivity activity;

    public FontBrowserCancelListener(androidx.appcompat.app.AlertDialog dialog, FontBrowserActivity fontBrowserActivity) {
        this.dialog = dialog;
        this.activity = fontBrowserActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FontListDialogAction.onCancel(dialog, activity, dialogInterface);
    }
}
