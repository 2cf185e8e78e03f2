/*
 * Stateless dialog click listener forwarding the dialog and button index to
 * MainActivity.ErrorListDialog.onDismissClicked.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

public final class StrokeHost implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.ErrorListDialog.onDismissClicked(dialogInterface, i);
    }
}
