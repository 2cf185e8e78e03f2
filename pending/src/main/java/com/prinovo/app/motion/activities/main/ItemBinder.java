/*
 * Stateless dialog click listener that passes the dialog and button index to
 * MainActivity.onCancelDialog.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

public final class ItemBinder implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onCancelDialog(dialogInterface, i);
    }
}
