/*
 * Dialog listener that holds no state. It passes each click's dialog and button index to
 * EditActivity.onFailureDialogClick.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class FailureListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onFailureDialogClick(dialogInterface, i);
    }
}
