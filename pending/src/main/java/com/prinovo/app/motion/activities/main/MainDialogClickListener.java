/*
 * Stateless dialog button listener that forwards the dialog and pressed button index to
 * MainActivity.onDialogClick.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onDialogClick(dialogInterface, i);
    }
}
