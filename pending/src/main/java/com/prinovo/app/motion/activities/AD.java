/*
 * Stateless dialog click listener that passes the dialog and the pressed button index to
 * EditActivity.dismissRateDialog.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class AD implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditActivity.dismissRateDialog(dialogInterface, which);
    }
}
