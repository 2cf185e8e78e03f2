/*
 * Stateless dialog button listener that forwards the dialog and pressed button code to
 * FontBrowserActivity.FontLoadResultHandler.onDismissClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class FontBrowserErrorDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FontBrowserActivity.FontLoadResultHandler.onDismissClick(dialogInterface, i);
    }
}
