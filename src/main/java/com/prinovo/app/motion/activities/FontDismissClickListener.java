/*
 * Dialog listener that holds no state. Each click forwards the dialog and button index to
 * FontLoadResultHandler.onDismissClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class FontDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FontBrowserActivity.FontLoadResultHandler.onDismissClick(dialogInterface, i);
    }
}
