/*
 * Stateless dialog button listener that passes the dialog and the button index to a static handler
 * on FontListAdapter.FontViewHolder.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class FontBrowserDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        FontListAdapter.FontViewHolder.bind$lambda$4(dialogInterface, which);
    }
}
