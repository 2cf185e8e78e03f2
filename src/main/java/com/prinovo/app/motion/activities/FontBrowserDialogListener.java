/*
 * Dialog button listener that captures an AppCompat AlertDialog and a FontBrowserActivity at
 * construction. It passes both, plus the DialogInterface that delivered the click and the button
 * code, to FontListDialogAction.onClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class FontBrowserDialogListener implements DialogInterface.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final FontBrowserActivity activity;

    public FontBrowserDialogListener(androidx.appcompat.app.AlertDialog dialog, FontBrowserActivity fontBrowserActivity) {
        this.dialog = dialog;
        this.activity = fontBrowserActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FontListDialogAction.onClick(this.dialog, this.activity, dialogInterface, i);
    }
}
