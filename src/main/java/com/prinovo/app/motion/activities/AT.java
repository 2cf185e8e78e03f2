/*
 * Stateless dialog click listener that delegates to
 * FontBrowserActivity.FontLoadResultHandler.onDismissClick with the dialog and the button index.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class AT implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FontBrowserActivity.FontLoadResultHandler.onDismissClick(dialogInterface, which);
    }
}
